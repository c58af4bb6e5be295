/*
 * Rewarded-video provider built on the TTAdSdk. init configures the SDK, onCreate creates the
 * native loader and starts the first load, and each successful load caches one ad in a static
 * field. HasVideo answers from that cache and, when it is empty, queues another load on the UI
 * thread. ShowVideo plays the cached ad, clears it and prefetches the next one. The game is told a
 * video finished only when the ad closes after the SDK has verified the reward, which links
 * onRewardVerify to onAdClose through mVideoComplete.
 */
package com.lanvavia.xiaoyang;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class TTAdHelper extends AdHelperBase {

    private static String mAppId = "YOUR_APP_ID";
    private static String mVideoId = "945166948";
    /**
     * The loader and the cached ad are static, so every instance shares them; the cached ad is
     * null whenever nothing is ready to show.
     */
    private static TTAdNative mTTAdNative;
    private static TTRewardVideoAd mttRewardVideoAd;
    /**
     * Limits the downloading toast to one showing until the download goes idle again.
     */
    private boolean mHasShowDownloadActive = false;
    /**
     * Set by onRewardVerify and read in onAdClose; ShowVideo resets it so one reward cannot carry
     * over to the next video.
     */
    private boolean mVideoComplete = false;

    @Override
    public void init(Context ct) {
        TTAdSdk.init(ct,
                new TTAdConfig.Builder()
                        .appId(mAppId)
                        .useTextureView(false) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                        .appName(ct.getResources().getString(R.string.app_name))
                        .titleBarTheme(TTAdConstant.TITLE_BAR_THEME_DARK) //落地页主题
                        .allowShowNotify(true) //是否允许sdk展示通知栏提示
                        .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                        .debug(true) //测试阶段打开，可以通过日志排查问题
                        .directDownloadNetworkType(TTAdConstant.NETWORK_STATE_WIFI, TTAdConstant.NETWORK_STATE_3G) //允许直接下载的网络状态集合
                        .supportMultiProcess(false)
                        .build());
    }

    /**
     * Requires init to have run so that getAdManager finds an initialized SDK. It also sets
     * mActivity, which HasVideo and ShowVideo use for runOnUiThread.
     */
    @Override
    public void onCreate(Activity act) {
        super.onCreate(act);
        TTAdManager adManager = TTAdSdk.getAdManager();
        adManager.requestPermissionIfNecessary(act);
        mTTAdNative = adManager.createAdNative(act);
        // Dropping any cached ad before the first load means HasVideo reports false until a fresh
        // ad arrives.
        mttRewardVideoAd = null;
        LoadVideo();
    }

    @Override
    public boolean HasVideo() {
        if (mttRewardVideoAd != null) {
            return true;
        }

        // Each call on an empty cache posts another load, so polling HasVideo while a load is
        // still pending starts extra requests.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadAd(mVideoId, TTAdConstant.VERTICAL);
            }
        });
        return false;
    }

    @Override
    public void ShowVideo() {
        // HasVideo also posts a load when nothing is cached, so a failed check still fetches an ad
        // for the next try.
        if (HasVideo()) {
            mVideoComplete = false;
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // An earlier ShowVideo may have used the cached ad up before this task ran.
                    if (mttRewardVideoAd == null) {
                        return;
                    }
                    mttRewardVideoAd.showRewardVideoAd(mActivity);
                    // Clearing the reference marks the ad as used, and the load that follows
                    // prefetches the next one.
                    mttRewardVideoAd = null;
                    loadAd(mVideoId, TTAdConstant.VERTICAL);
                }
            });
        }
    }

    @Override
    public void LoadVideo() {
        loadAd(mVideoId, TTAdConstant.VERTICAL);
    }

    /**
     * Every request uses a 1080 by 1920 accepted image size, a fixed reward amount of 3 and a
     * fixed user id. The orientation comes from the caller, and all current callers pass VERTICAL.
     */
    private void loadAd(String codeId, int orientation) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true) //是否支持 Deeplink深度转化
                .setImageAcceptedSize(1080,1920)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setUserID("user123")//用户id,必传参数
                .setMediaExtra("media_extra") //附加参数，可选
                .setOrientation(orientation) //必填参数，期望视频的播放方向
                .build();
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            // A failed load leaves the cache null, so the next HasVideo call retries.
            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // The new ad replaces any cached one and gets its own listeners before it can be
                // shown.
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {
                        // Closing without a verified reward, or with no listener attached, reports
                        // nothing.
                        if (mVideoComplete && mAdListener != null) {
                            mAdListener.onVideoAdFinished();
                        }
                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onVideoError() {

                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        if (rewardVerify) {
                            mVideoComplete = true;
                        }
                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });

                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        // Only the first progress callback of a download shows a toast; onIdle
                        // re-arms it.
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                            Toast.makeText(mActivity, "下载中", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Toast.makeText(mActivity, "下载失败，点击下载区域重新下载", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Toast.makeText(mActivity, "安装完成，点击下载区域打开", Toast.LENGTH_LONG).show();
                    }
                });
            }

            @Override
            public void onRewardVideoCached() {

            }
        });
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }
}
