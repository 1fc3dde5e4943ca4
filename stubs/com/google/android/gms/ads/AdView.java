/*
 * Stand-in for the ad SDK's banner view (the SDK is not served). It reaches no network: a loaded
 * request shows a plain "Ad" bar, and destroy() clears it.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void loadAd(AdRequest request) {
        setText("Ad");
        setBackgroundColor(Color.LTGRAY);
    }

    public void destroy() {
        setText(null);
        setBackground(null);
    }
}
