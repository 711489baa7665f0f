// Stand-in for an unserved library or service; listed in README.md.
package com.facebook.ads;

/** Stand-in for the Facebook Audience Network SDK, which no registry serves: an ad never fills. */
public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
