/*
 * Stand-in for the ad SDK, which is not rebuilt here: only the members TTAdHelper calls, each logging
 * what it got.
 */
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class TTAdNative {

	public interface RewardVideoAdListener {
		void onError(int code, String message);

		void onRewardVideoAdLoad(TTRewardVideoAd ad);

		void onRewardVideoCached();
	}

	/** Hands back an ad built from the slot later on the main thread, as a load over the network does. */
	public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
		Log.i("TTAdNative", "loadRewardVideoAd codeId=" + slot.codeId);
		// This load always succeeds and never calls onError, which the real SDK can call.
		new Handler(Looper.getMainLooper()).post(() -> {
			listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot));
			listener.onRewardVideoCached();
		});
	}
}
