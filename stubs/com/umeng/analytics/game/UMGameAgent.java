/*
 * Replacement for Umeng's game agent, whose package is not served: each call is logged with its values,
 * and what MobclickAgent has is handed on to it.
 */
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class UMGameAgent {

	private static final String TAG = "UMGameAgent";

	public static void setScenarioType(Context context, MobclickAgent.EScenarioType type) {
		Log.i(TAG, "setScenarioType " + type);
		MobclickAgent.setScenarioType(context, type);
	}

	public static void init(Context context) {
		Log.i(TAG, "init");
	}

	public static void onPause(Context context) {
		Log.i(TAG, "onPause");
		MobclickAgent.onPause(context);
	}

	public static void onResume(Context context) {
		Log.i(TAG, "onResume");
		MobclickAgent.onResume(context);
	}

	public static void setPlayerLevel(int level) {
		// Level, player and pay calls stop at the log here; the real agent records them as game
		// events.
		Log.i(TAG, "setPlayerLevel " + level);
	}

	public static void startLevel(String level) {
		Log.i(TAG, "startLevel " + level);
	}

	public static void finishLevel(String level) {
		Log.i(TAG, "finishLevel " + level);
	}

	public static void failLevel(String level) {
		Log.i(TAG, "failLevel " + level);
	}

	public static void pay(double money, String item, int number, double price, int source) {
		Log.i(TAG, "pay money=" + money + " item=" + item + " number=" + number + " price=" + price + " source=" + source);
	}

	public static void onEvent(Context context, String eventId, Map<String, String> map) {
		Log.i(TAG, "onEvent " + eventId + " " + map);
		MobclickAgent.onEvent(context, eventId, map);
	}

	public static void onEventValue(Context context, String eventId, Map<String, String> map, int value) {
		Log.i(TAG, "onEventValue " + eventId + " " + map + " " + value);
		MobclickAgent.onEventValue(context, eventId, map, value);
	}
}
