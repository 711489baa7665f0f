// Small working replacement for an unserved library; listed in README.md.
package o.f.a.n;

import o.f.a.l.c;

/** Small working replacement for an unserved storage (folder) chooser library, under the minified names the code calls. a.b opens the folder list at a path. */
public final class a {
    private a() {
    }

    public static void b(String path, o.f.a.m.a config) {
        c.forPath(path).show(config.a, "storagechooser_dialog");
    }
}
