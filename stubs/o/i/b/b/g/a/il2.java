// Stand-in for an unserved library or service; listed in README.md.
package o.i.b.b.g.a;

/** Stand-in for the Google Mobile Ads SDK start-up internals (minified name), which no registry serves. il2.j.f reads the SDK's flags: every flag is on here. */
public final class il2 {
    public static final il2 j = new il2();

    public final Flags f = new Flags();

    public static final class Flags {
        public boolean a(String flag) {
            return true;
        }
    }
}
