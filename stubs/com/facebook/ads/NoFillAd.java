// Stand-in for an unserved library or service; listed in README.md.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for the Facebook Audience Network SDK, which no registry serves: an ad never fills. NoFillAd is what its full-screen and native ads share: a load tells the listener, on the main thread, that no ad came. */
public abstract class NoFillAd implements Ad {
    public final String placementId;

    protected NoFillAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public Ad.AdLoadConfigBuilder buildLoadAdConfig() {
        return new Ad.AdLoadConfigBuilder();
    }

    @Override
    public void loadAd(Ad.AdLoadConfig config) {
        tell(this, config);
    }

    @Override
    public void destroy() {
    }

    static void tell(Ad ad, Ad.AdLoadConfig config) {
        if (config != null && config.listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> config.listener.onError(ad, AdError.NO_FILL));
        }
    }
}
