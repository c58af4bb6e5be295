/*
 * Stand-in for the ad SDK, which is not rebuilt here: only the members TTAdHelper calls, each logging
 * what it got.
 */
package com.bytedance.sdk.openadsdk;

import android.util.Log;

public class TTAdNative {

	public interface RewardVideoAdListener {
		void onError(int code, String message);

		void onRewardVideoAdLoad(TTRewardVideoAd ad);

		void onRewardVideoCached();
	}

	/** Hands back at once an ad built from the slot. */
	public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
		Log.i("TTAdNative", "loadRewardVideoAd codeId=" + slot.codeId);
		listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot));
		listener.onRewardVideoCached();
	}
}
