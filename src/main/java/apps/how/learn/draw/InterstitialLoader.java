package apps.how.learn.draw;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.h;

/**
 * Loads the interstitial ad of one ad unit. getLoadedAd() hands it to the screens that show it,
 * once it has loaded.
 */
public class InterstitialLoader {

    private static h lastAd;
    private final h interstitial;

    public InterstitialLoader(Context context, String adUnitId) {
        interstitial = new h(context);
        interstitial.a(adUnitId);
    }

    public void loadAd() {
        lastAd = interstitial;
        interstitial.a(new AdRequest.Builder().build());
    }

    /**
     * The ad of the last loadAd() call when it has loaded, else null.
     */
    public static h getLoadedAd() {
        return lastAd != null && lastAd.a() ? lastAd : null;
    }
}
