// Small working replacement for an unserved library; listed in README.md.
package o.f.a;

import java.util.List;

/** Small working replacement for an unserved storage (folder) chooser library, under the minified names the code calls. d is the default listener for several chosen paths: each goes to the path listener. */
public class d {
    public final g chooser;

    public d(g chooser) {
        this.chooser = chooser;
    }

    public void a(List<String> paths) {
        for (String path : paths) {
            g.e.a(path);
        }
    }
}
