/*
 * Static bridge between the game and one ad provider, which the static initializer fixes as a
 * TTAdHelper. onCreate stores the activity, attaches the shared listener and forwards creation to
 * the provider; after that, video and lifecycle calls are handed to it. A finished rewarded video
 * is reported back to Unity by message. init and onCreate must run before any other call, because
 * the banner, interstitial and preference helpers dereference mActivity.
 */
package com.lanvavia.xiaoyang;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.unity3d.player.UnityPlayer;

public class AdManager {
	private static String TAG = "AdHelper";
	private static String GAME_OBJECT = "AdManager";

	private static AdHelperBase mAd;
	
	private static Activity mActivity;

	static
	{
		mAd = new TTAdHelper();
	}
	/**
	 * Only onVideoAdFinished acts: it sends OnVideoFinished with an empty argument to the Unity
	 * object named by GAME_OBJECT.
	 */
	private static SDKListener  mListener = new SDKListener()
	{
		@Override
		public void onAdLoaded(int id)
		{
		}
		@Override
		public void onVideoAdStart()
		{
		}
		@Override
		public void onVideoAdFinished()
		{
			UnityPlayer.UnitySendMessage(GAME_OBJECT, "OnVideoFinished", "");
		}
	};
	
	public static void init(Context ct)
	{
		mAd.init(ct);

	}
	
	public static void showSplashAd(Activity act){

	}

	public static void onSplashResume(){

	}

	public static void onSplashPause()
	{

	}

	public static void onSplashDestroy() {

	}
	public static void onCreate(Activity act)
	{
		mActivity = act;
		mAd.setAdListener(mListener);
		mAd.onCreate(act);
	}
	
	public static void ShowBanner(final boolean bottom)
	{
		mActivity.runOnUiThread(new Thread() {

			public void run() {

			}
		});
	}
	
	public static boolean HasBanner()
	{
		return false;
	}

	public static void HideBanner()
	{
		mActivity.runOnUiThread(new Thread() {

			public void run() {

			}
		});
	}
	
	public static void ShowInterstitial()
	{
		mActivity.runOnUiThread(new Thread() {

			public void run() {

			}
		});
	}

	public static void exit(){

	}

	public static void LoadVideo()
	{
		mAd.LoadVideo();
	}
	public static boolean HasVideo()
	{
		return mAd.HasVideo();
	}
	
	public static void ShowVideo()
	{
		mAd.ShowVideo();
	}


	public static void  onResume(Activity act){
		mAd.onResume();
	}


	public static  void onPause(Activity act){
		mAd.onPause();
	}

	public static void onDestroy(Activity act){
		mAd.onDestroy();
	}
	
	
	
	/**
	 * The preference helpers use the private OnlineParam file, and commit writes synchronously
	 * before returning.
	 */
	private static void SaveOnlineParam(String k, String v){
		SharedPreferences pre = mActivity.getSharedPreferences("OnlineParam", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pre.edit();
		edit.putString(k, v);
		edit.commit();
	}
	private static void SaveOnlineParam(String k, int v){
		SharedPreferences pre = mActivity.getSharedPreferences("OnlineParam", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pre.edit();
		edit.putInt(k, v);
		edit.commit();
	}
	private static String GetOnlineParam(String k)
	{
		// A key that was never saved reads back as the string none.
		return mActivity.getSharedPreferences("OnlineParam", Context.MODE_PRIVATE).getString(k, "none");
	}
	
}
