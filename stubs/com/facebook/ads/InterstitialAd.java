// Stand-in for an unserved library or service; listed in README.md.
package com.facebook.ads;

import android.content.Context;

/** Stand-in for the Facebook Audience Network SDK, which no registry serves: an ad never fills. */
public class InterstitialAd implements Ad {
    public final String placementId;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public Ad.AdLoadConfigBuilder buildLoadAdConfig() {
        return new Ad.AdLoadConfigBuilder();
    }

    @Override
    public void loadAd(Ad.AdLoadConfig config) {
        NoFill.tell(this, config);
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }

    @Override
    public void destroy() {
    }
}
