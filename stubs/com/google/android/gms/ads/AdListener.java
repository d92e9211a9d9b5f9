// Stand-in for the AdMob SDK (play-services-ads is not served here and no ad server is reachable).
package com.google.android.gms.ads;

/** Told when an interstitial that was shown is closed. */
public abstract class AdListener {

    /**
     * This stub's InterstitialAd never calls this, unlike the SDK, which calls it when a shown ad
     * is dismissed.
     */
    public void onAdClosed() {
    }
}
