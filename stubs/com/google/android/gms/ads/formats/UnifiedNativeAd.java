// Stand-in for an unserved library or service; listed in README.md.
package com.google.android.gms.ads.formats;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.NoFill;

/** Stand-in for the Google Mobile Ads SDK's UnifiedNativeAd, which no registry serves: an ad never fills. OnUnifiedNativeAdLoadedListener hears of a loaded one; load(...) asks for one, as the SDK's AdLoader does. */
public class UnifiedNativeAd {
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }

    public static void load(Context context, String adUnitId, OnUnifiedNativeAdLoadedListener onLoaded, AdListener listener) {
        NoFill.tell(listener);
    }

    public String getHeadline() {
        return null;
    }

    public void destroy() {
    }
}
