// Stand-in for an unserved library or service; listed in README.md.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the Facebook Audience Network SDK, which no registry serves: an ad never fills. */
public class AdView extends FrameLayout implements Ad {
    public final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public Ad.AdLoadConfigBuilder buildLoadAdConfig() {
        return new Ad.AdLoadConfigBuilder();
    }

    @Override
    public void loadAd(Ad.AdLoadConfig config) {
        NoFillAd.tell(this, config);
    }

    @Override
    public void destroy() {
        removeAllViews();
    }
}
