/*
 * Main Unity activity. On creation it requests any missing runtime permissions, lets content draw
 * into the display cutout, and starts the ad, AppLog and Umeng helpers in that order. Later
 * lifecycle events are forwarded to AdManager and UmengTrack. It keeps itself in static fields so
 * the static PostMsg can show a toast from any thread, which requires onCreate to have run first.
 * It also offers lookups for the app signing hash and the version name.
 */
package com.lanvavia.xiaoyang;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Base64;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import java.security.MessageDigest;

public class GameActivity extends UnityPlayerActivity {

    private static Activity mInstance;
    private static Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInstance = this;
        mContext = this;

        // Runtime permission checks exist only from API 23; if any of the three permissions is
        // missing, all three are requested together with request code 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED)
            {
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.INTERNET}, 0);
            }
        }

        // Cutout modes exist from API 28; SHORT_EDGES lets the game draw into the notch area along
        // the short screen edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }

        // AdManager.onCreate stores this activity, which its banner, interstitial and preference
        // calls dereference later.
        AdManager.onCreate(this);
        TrackHelper.onCreate(this);
        UmengTrack.onCreate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        AdManager.onDestroy(this);
        super.onDestroy();
    }

    /**
     * Not calling super swallows the back key, so pressing back never finishes the game activity.
     */
    @Override
    public void onBackPressed() {
    }

    public void exitGame() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmengTrack.onPause();
        AdManager.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdManager.onResume(this);
        UmengTrack.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Hashes each signature of the package named by the package_name string with SHA and
     * Base64-encodes the result. With several signatures only the last hash is returned, and null
     * comes back if the package lookup fails.
     */
    public String getHashKey() {
        try {
            PackageInfo info = mInstance.getPackageManager().getPackageInfo(
                    getResources().getString(R.string.package_name),
                    PackageManager.GET_SIGNATURES);
            String key = null;
            for (Signature signature : info.signatures) {
                try {
                    MessageDigest md = MessageDigest.getInstance("SHA");
                    md.update(signature.toByteArray());
                    key = Base64.encodeToString(md.digest(), Base64.DEFAULT);
                    Log.d("KeyHash:", key);
                } catch (Exception e) {
                    // keep the last hash computed before the failure
                    return key;
                }
            }

            return key;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns an empty string when the package cannot be found.
     */
    public String getVersionName() {
        String version = "";
        Context context = this.getApplicationContext();
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            version = info.versionName;
            Log.d("TAG", "版本号:" + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    public static void PostMsg(final String msg) {
        mInstance.runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
