/*
 * Replacement for the AppLog SDK, whose server cannot be had here: each call TrackHelper makes is
 * taken and logged with its values.
 */
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class AppLog {

	private static final String TAG = "AppLog";

	public static void setEnableLog(boolean enable) {
		Log.i(TAG, "setEnableLog " + enable);
	}

	public static void init(Context context, InitConfig config) {
		Log.i(TAG, "init appId=" + config.appId + " channel=" + config.channel + " uriConfig=" + config.uriConfig
				+ " enablePlay=" + config.enablePlay);
	}

	public static void onEventV3(String event, JSONObject params) {
		// This only logs; the real AppLog queues the event for upload.
		Log.i(TAG, "onEventV3 " + event + " " + params);
	}
}
