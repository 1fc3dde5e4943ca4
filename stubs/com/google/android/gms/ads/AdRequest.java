/*
 * Stand-in for the ad SDK's ad request (the SDK is not served). It carries nothing: the stand-in
 * ads reach no network.
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
