// Stand-in for an unserved library or service; listed in README.md.
package o.i.b.b.a;

/** Stand-in for the Google Mobile Ads SDK (minified name), which no registry serves: an ad never fills. e is an ad request; e.a builds one. */
public final class e {
    e() {
    }

    public static final class a {
        public e a() {
            return new e();
        }
    }
}
