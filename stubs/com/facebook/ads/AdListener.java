// Stand-in for an unserved library or service; listed in README.md.
package com.facebook.ads;

/** Stand-in for the Facebook Audience Network SDK, which no registry serves: an ad never fills. */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
