// Stand-in for an unserved library or service; listed in README.md.
package o.i.b.a.h;

import java.net.URL;

/** Stand-in for the Google data transport library (minified name), which no registry serves. e is an upload request: the address a, the payload b and the API key c. */
public final class e {
    public final URL a;
    public final Object b;
    public final String c;

    public e(URL a, Object b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
