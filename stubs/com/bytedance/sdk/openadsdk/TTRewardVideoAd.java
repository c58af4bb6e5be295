/*
 * Stand-in for the ad SDK, which is not rebuilt here: only the members TTAdHelper calls, each logging
 * what it got.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.util.Log;

public class TTRewardVideoAd {

	public interface RewardAdInteractionListener {
		void onAdShow();

		void onAdVideoBarClick();

		void onAdClose();

		void onVideoComplete();

		void onVideoError();

		void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

		void onSkippedVideo();
	}

	private final AdSlot slot;
	/** Kept as given, so a download or an early close can be acted out on them. */
	public RewardAdInteractionListener interactionListener;
	public TTAppDownloadListener downloadListener;

	TTRewardVideoAd(AdSlot slot) {
		this.slot = slot;
	}

	public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
		interactionListener = listener;
	}

	public void setDownloadListener(TTAppDownloadListener listener) {
		downloadListener = listener;
	}

	/** Acts out a full view: shown, watched to the end, rewarded with the slot's reward, closed. */
	public void showRewardVideoAd(Activity activity) {
		Log.i("TTRewardVideoAd", "show codeId=" + slot.codeId + " reward=" + slot.rewardAmount + " " + slot.rewardName);
		// All callbacks run at once on the calling thread here; the real ad opens its own screen
		// and calls back as the user watches.
		interactionListener.onAdShow();
		interactionListener.onVideoComplete();
		interactionListener.onRewardVerify(true, slot.rewardAmount, slot.rewardName);
		interactionListener.onAdClose();
	}
}
