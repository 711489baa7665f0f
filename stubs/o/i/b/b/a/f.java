// Stand-in for an unserved library or service; listed in README.md.
package o.i.b.b.a;

/** Stand-in for the Google Mobile Ads SDK (minified name), which no registry serves: an ad never fills. f is an ad size; o_3 is the standard 320x50 banner; d marks an adaptive size. */
public final class f {
    public static final f o_3 = new f(320, 50);

    public final int width;
    public final int height;
    public boolean d;

    public f(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
