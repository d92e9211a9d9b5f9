// Stand-in for the AdMob SDK (play-services-ads is not served here and no ad server is reachable).
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A full-screen ad. With no ad server every load fails at once: it is never loading and never
 * loaded, so show() has nothing to show and the listener is never told of a close.
 */
public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    /**
     * Does nothing, unlike the SDK, which starts fetching an ad.
     */
    public void loadAd(AdRequest adRequest) {
    }

    /**
     * This and isLoaded are fixed at false, while the SDK reports the actual load state.
     */
    public boolean isLoading() {
        return false;
    }

    public boolean isLoaded() {
        return false;
    }

    /**
     * Shows nothing, where the SDK displays a loaded ad full screen.
     */
    public void show() {
    }
}
