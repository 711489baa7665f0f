// Stand-in for an unserved library or service; listed in README.md.
package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK's AdSize, which no registry serves: an ad never fills. BANNER is the standard 320x50 banner; d marks an adaptive size. */
public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    public final int width;
    public final int height;
    public boolean d;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
