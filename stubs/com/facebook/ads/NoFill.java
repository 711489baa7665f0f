// Stand-in for an unserved library or service; listed in README.md.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the Facebook Audience Network SDK, which no registry serves: an ad never fills. NoFill tells a listener, on the main thread, that no ad came. */
final class NoFill {
    private NoFill() {
    }

    static void tell(Ad ad, Ad.AdLoadConfig config) {
        if (config != null && config.listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> config.listener.onError(ad, AdError.NO_FILL));
        }
    }
}
