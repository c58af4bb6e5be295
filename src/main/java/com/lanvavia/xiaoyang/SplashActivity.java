/*
 * Shows the splash layout and asks AdManager for a splash ad, then after five seconds opens
 * GameActivity and closes itself. Its resume, pause and destroy events go to AdManager's splash
 * hooks.
 */
package com.lanvavia.xiaoyang;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends Activity {

    private static final String TAG = "SplashActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashad);
        AdManager.showSplashAd(this);
        // The task runs on the Timer's own thread after 5000 ms; cancelling the timer there ends
        // that thread once the hand-off is done.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Intent it = new Intent(SplashActivity.this, GameActivity.class);
                startActivity(it);
                finish();
                timer.cancel();
            }
        }, 5000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdManager.onSplashResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdManager.onSplashPause();
    }

    @Override
    protected void onDestroy() {
        AdManager.onSplashDestroy();
        super.onDestroy();
    }
}
