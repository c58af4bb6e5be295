/*
 * Stand-in for the ad SDK, which is not rebuilt here: only the members TTAdHelper calls, each logging
 * what it got.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public class TTAdManager {

	private final TTAdConfig config;

	TTAdManager(TTAdConfig config) {
		this.config = config;
	}

	public void requestPermissionIfNecessary(Context context) {
		Log.i("TTAdManager", "requestPermissionIfNecessary");
	}

	public TTAdNative createAdNative(Context context) {
		Log.i("TTAdManager", "createAdNative for appId=" + config.appId);
		return new TTAdNative();
	}
}
