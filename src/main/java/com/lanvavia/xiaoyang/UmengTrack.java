/*
 * Wraps the Umeng game agent. onCreate sets the game scenario and initializes the SDK with the
 * activity, and later calls reuse that activity through mainAct, so onCreate must come first.
 * Pause and resume are forwarded from GameActivity, while level, payment and custom events arrive
 * as plain values or as JSON array strings.
 */
package com.lanvavia.xiaoyang;

import android.app.Activity;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class UmengTrack {
    public static Activity mainAct;

    public static void onCreate(Activity act) {
        mainAct = act;
        UMGameAgent.setScenarioType(mainAct, MobclickAgent.EScenarioType.E_UM_GAME);
        UMConfigure.setLogEnabled(false);
        UMConfigure.init(mainAct, MobclickAgent.EScenarioType.E_UM_GAME.toValue(), "");
        UMGameAgent.init(mainAct);
    }

    public static void onPause() {
        UMGameAgent.onPause(mainAct);
    }

    public static void onResume() {
        UMGameAgent.onResume(mainAct);
    }

    public static void TrackLevelUp(int level) {
        UMGameAgent.setPlayerLevel(level);
    }

    /**
     * Code 1 maps to start, 2 to finish and 3 to fail; any other code records nothing.
     */
    public static void TrackPlayLevel(int level, String param) {
        if (level == 1) {
            UMGameAgent.startLevel(param);
        } else if (level == 2) {
            UMGameAgent.finishLevel(param);
        } else if (level == 3) {
            UMGameAgent.failLevel(param);
        }
    }

    public static void TrackPay(float cash, String coinName, int currency, int internalPrice) {
        // Arguments go out as cash, coinName, a fixed 0, internalPrice and then currency, so
        // currency is passed last.
        UMGameAgent.pay(cash, coinName, 0, internalPrice, currency);
    }

    /**
     * Expects [name, object], and every value is read with getString, so {"lv":3} reaches Umeng as
     * lv mapped to the string 3. Other lengths and any parse error are ignored.
     */
    public static void TrackEvent(String params) {
        Log.d("UmengTrack", params);
        try {
            JSONArray arr = new JSONArray(params);
            if (arr.length() == 2) {
                String eventName = arr.getString(0);
                JSONObject kvJson = arr.getJSONObject(1);
                HashMap<String, String> pairs = new HashMap<String, String>();
                pairs.clear();
                Iterator<String> keys = kvJson.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    String value = kvJson.getString(key);
                    pairs.put(key, value);
                }
                UMGameAgent.onEvent(mainAct, eventName, pairs);
            }

        } catch (Exception e) {

        }
    }

    /**
     * Works like TrackEvent but with a third numeric element; for example, ["buy",{"item":"a"},5]
     * sends value 5. When reading it with getInt, org.json truncates 2.7 to 2.
     */
    public static void TrackEventValue(String params) {
        Log.d("UmengTrack", params);
        try {
            JSONArray arr = new JSONArray(params);
            if (arr.length() == 3) {
                String eventName = arr.getString(0);
                JSONObject kvJson = arr.getJSONObject(1);
                int value = arr.getInt(2);
                HashMap<String, String> pairs = new HashMap<String, String>();
                pairs.clear();
                Iterator<String> keys = kvJson.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    String v = kvJson.getString(key);
                    pairs.put(key, v);
                }
                UMGameAgent.onEventValue(mainAct, eventName, pairs, value);
            }
        } catch (Exception e) {

        }
    }
}
