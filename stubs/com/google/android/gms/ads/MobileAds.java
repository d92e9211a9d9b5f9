// Stand-in for the AdMob SDK (play-services-ads is not served here and no ad server is reachable).
package com.google.android.gms.ads;

import android.content.Context;

/**
 * initialize does nothing in this stub, unlike the SDK, which starts the ads library for the app.
 */
public class MobileAds {

    /** There is no ad server to register the app with, so nothing is set up. */
    public static void initialize(Context context, String applicationCode) {
    }
}
