// Stand-in for an unserved library or service; listed in README.md.
package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK's AdListener, which no registry serves: an ad never fills. */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
