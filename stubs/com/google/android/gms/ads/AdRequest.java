// Stand-in for an unserved library or service; listed in README.md.
package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK's AdRequest, which no registry serves: an ad never fills. AdRequest.Builder builds one. */
public final class AdRequest {
    AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
