// Stand-in for an unserved library or service; listed in README.md.
package com.facebook.ads;

import android.content.Context;

/** Stand-in for the Facebook Audience Network SDK, which no registry serves: an ad never fills. */
public class NativeAd extends NoFillAd {
    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    public String getAdHeadline() {
        return null;
    }
}
