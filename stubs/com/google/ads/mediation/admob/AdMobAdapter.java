// Stand-in for the AdMob SDK (play-services-ads is not served here and no ad server is reachable).
package com.google.ads.mediation.admob;

/** Names the AdMob network when a request carries network extras. */
public class AdMobAdapter {
}
