// Stand-in for an unserved library or service; listed in README.md.
package o.i.b.a.h;

import java.net.URL;

/** Stand-in for the Google data transport library (minified name), which no registry serves. f is an upload response: the status code a and the redirect address b (null for none). */
public final class f {
    public final int a;
    public final URL b;

    public f(int a, URL b) {
        this.a = a;
        this.b = b;
    }
}
