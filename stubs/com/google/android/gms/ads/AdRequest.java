// Stand-in for the AdMob SDK (play-services-ads is not served here and no ad server is reachable).
package com.google.android.gms.ads;

import android.os.Bundle;

/** A request for one ad; the stand-in sends it nowhere. */
public class AdRequest {

    public static class Builder {

        /**
         * Ignores its arguments, unlike the SDK builder, which attaches the extras to the built
         * request.
         */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            return this;
        }

        /**
         * Ignores the device id, which the SDK records so that device receives test ads.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
