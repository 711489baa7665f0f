// Small working replacement for an unserved library; listed in README.md.
package o.f.a;

/** Small working replacement for an unserved storage (folder) chooser library, under the minified names the code calls. c is the default cancel listener: it closes the chooser's dialog. */
public class c {
    public final g chooser;

    public c(g chooser) {
        this.chooser = chooser;
    }

    public void a() {
        if (g.c != null) {
            g.c.dismiss();
        }
    }
}
