/*
 * Stand-in for the ad SDK's interstitial: it shows no ad and logs each time the app asks for one.
 */
package com.startapp.sdk.adsbase;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class StartAppAd {
    static final String TAG = "StartAppAd";

    public static void disableSplash() {
        Log.i(TAG, "disableSplash");
    }

    public static void showAd(Context context) {
        Log.i(TAG, "showAd");
    }

    public static void onBackPressed(Activity activity) {
        Log.i(TAG, "onBackPressed");
    }
}
