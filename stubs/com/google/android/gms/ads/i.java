/*
 * Stand-in for the ad SDK's entry point (the SDK is not served). The stand-in ads reach no network,
 * so there is nothing to initialise.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class i {

    /** Initialises the SDK for the app id. */
    public static void a(Context context, String appId) {
    }
}
