// Stand-in for an unserved library or service; listed in README.md.
package com.facebook.ads;

import android.content.Context;

/** Stand-in for the Facebook Audience Network SDK, which no registry serves: an ad never fills. */
public class InterstitialAd extends NoFillAd {
    public InterstitialAd(Context context, String placementId) {
        super(context, placementId);
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }
}
