/*
 * Starts AppLog with the first activity's application and forwards game events given as a JSON
 * array holding a name and attributes.
 */
package com.lanvavia.xiaoyang;

import android.app.Activity;
import android.util.Log;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;

import org.json.JSONArray;

public class TrackHelper {

    public static Activity mainAct;

    public static void onCreate(Activity act){
        mainAct = act;
        // 初始化 AppLog 成功后才能调用 GameReportHelper 游戏数据上报接口。
        InitConfig config = new InitConfig("YOUR_APP_ID", "Android");
        config.setUriConfig(0);
        config.setEnablePlay(true);
        AppLog.setEnableLog(true);
        AppLog.init(act.getApplication(), config);
    }

    public static void TrackEvent(String param)
    {
        Log.d("TrackHelper", param);
        try{
            JSONArray arr = new JSONArray(param);
            // Only a two-element array is sent; for example, ["win",{"lv":3}] becomes event win
            // with {"lv":3}. Other lengths and parse errors are dropped silently.
            if (arr.length() == 2)
            {
                AppLog.onEventV3(arr.getString(0), arr.getJSONObject(1));
            }
        }catch(Exception e){

        }
    }

}
