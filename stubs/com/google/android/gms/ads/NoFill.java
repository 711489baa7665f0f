// Stand-in for an unserved library or service; listed in README.md.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Part of the stand-in for the Google Mobile Ads SDK, which no registry serves: an ad never fills. NoFill tells a listener, on the main thread, that no ad came (code 3, no fill). */
public final class NoFill {
    public static final int ERROR_CODE_NO_FILL = 3;

    private NoFill() {
    }

    public static void tell(AdListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(ERROR_CODE_NO_FILL));
        }
    }
}
