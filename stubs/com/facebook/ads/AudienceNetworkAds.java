// Stand-in for an unserved library or service; listed in README.md.
package com.facebook.ads;

import android.content.Context;

/** Stand-in for the Facebook Audience Network SDK, which no registry serves: an ad never fills. */
public final class AudienceNetworkAds {
    private static boolean initialized;

    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
        initialized = true;
    }

    public static boolean isInitialized(Context context) {
        return initialized;
    }
}
