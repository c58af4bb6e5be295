/*
 * Replacement for the AppLog SDK, whose server cannot be had here: each call TrackHelper makes is
 * taken and logged with its values.
 */
package com.bytedance.applog;

import android.util.Log;

public class GameReportHelper {

	private static final String TAG = "GameReportHelper";

	public static void onEventRegister(String method, boolean success) {
		Log.i(TAG, "register method=" + method + " success=" + success);
	}

	public static void onEventPurchase(String type, String name, String id, int num, String channel, String currency,
			boolean success, int amount) {
		Log.i(TAG, "purchase type=" + type + " name=" + name + " id=" + id + " num=" + num + " channel=" + channel
				+ " currency=" + currency + " success=" + success + " amount=" + amount);
	}
}
