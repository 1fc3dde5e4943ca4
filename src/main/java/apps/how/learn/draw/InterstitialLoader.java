package apps.how.learn.draw;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Loads the interstitial ad of one ad unit. getLoadedAd() hands it to the screens that show it,
 * once it has loaded.
 */
public class InterstitialLoader {

    private static InterstitialAd lastAd;
    private final InterstitialAd interstitial;

    public InterstitialLoader(Context context, String adUnitId) {
        interstitial = new InterstitialAd(context);
        interstitial.setAdUnitId(adUnitId);
    }

    public void loadAd() {
        lastAd = interstitial;
        interstitial.loadAd(new AdRequest.Builder().build());
    }

    /**
     * The ad of the last loadAd() call when it has loaded, else null.
     */
    public static InterstitialAd getLoadedAd() {
        return lastAd != null && lastAd.isLoaded() ? lastAd : null;
    }
}
