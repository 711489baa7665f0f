// Stand-in for an unserved library or service; listed in README.md.
package o.i.b.b.e;

/** Stand-in for the Google Mobile Ads SDK start-up internals (minified name), which no registry serves. c wraps an object for the SDK. */
public final class c {
    public final Object a;

    public c(Object a) {
        this.a = a;
    }
}
