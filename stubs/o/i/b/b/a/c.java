// Stand-in for an unserved library or service; listed in README.md.
package o.i.b.b.a;

/** Stand-in for the Google Mobile Ads SDK (minified name), which no registry serves: an ad never fills. c is the ad listener: b() closed, c(code) failed to load, g() loaded. */
public abstract class c {
    public void b() {
    }

    public void c(int errorCode) {
    }

    public void g() {
    }
}
