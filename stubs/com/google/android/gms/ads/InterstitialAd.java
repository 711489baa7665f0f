// Stand-in for an unserved library or service; listed in README.md.
package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the Google Mobile Ads SDK's InterstitialAd, which no registry serves: an ad never fills, so it is never loaded. */
public class InterstitialAd {
    private String adUnitId;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        NoFill.tell(listener);
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
