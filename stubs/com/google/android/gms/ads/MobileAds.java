/*
 * Stand-in for the ad SDK's entry point (the SDK is not served). The stand-in ads reach no network,
 * so there is nothing to initialise.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String appId) {
    }
}
