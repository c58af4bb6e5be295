/*
 * Stand-in for the ad SDK, which is not rebuilt here: only the members TTAdHelper calls, each logging
 * what it got.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public class TTAdSdk {

	private static TTAdConfig sConfig;

	public static void init(Context context, TTAdConfig config) {
		sConfig = config;
		Log.i("TTAdSdk", "init appId=" + config.appId + " appName=" + config.appName);
	}

	public static TTAdManager getAdManager() {
		return new TTAdManager(sConfig);
	}
}
