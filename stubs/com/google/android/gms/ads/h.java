/*
 * Stand-in for the ad SDK's interstitial ad (the SDK is not served). It reaches no network: a load
 * completes on the main thread with no content, and b(), the show call, shows a plain toast. As
 * with the SDK, a loaded ad shows once.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class h {

    private final Context context;
    private String adUnitId;
    private boolean loaded;

    public h(Context context) {
        this.context = context;
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads an ad for the request. */
    public void a(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
            }
        });
    }

    /** Whether an ad has loaded. */
    public boolean a() {
        return loaded;
    }

    /** Shows the loaded ad. */
    public void b() {
        if (loaded) {
            loaded = false;
            Toast.makeText(context, "Ad " + adUnitId, Toast.LENGTH_SHORT).show();
        }
    }
}
