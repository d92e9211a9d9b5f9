// Stand-in for the AdMob SDK (play-services-ads is not served here and no ad server is reachable).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The banner. With no ad server no ad ever arrives, so it stays empty. */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing, unlike the SDK's AdView, which requests a banner and shows it once loaded;
     * here the view stays blank.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
