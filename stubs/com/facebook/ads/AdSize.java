// Stand-in for an unserved library or service; listed in README.md.
package com.facebook.ads;

/** Stand-in for the Facebook Audience Network SDK, which no registry serves: an ad never fills. */
public final class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(-1, 50);

    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
