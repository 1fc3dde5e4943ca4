/*
 * Stand-in for the ad SDK's interstitial ad (the SDK is not served). It reaches no network: a load
 * completes on the main thread with no content, and show() shows a plain toast. As with the SDK,
 * a loaded ad shows once.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class InterstitialAd {

    private final Context context;
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            Toast.makeText(context, "Ad " + adUnitId, Toast.LENGTH_SHORT).show();
        }
    }
}
