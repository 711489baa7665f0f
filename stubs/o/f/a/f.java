// Small working replacement for an unserved library; listed in README.md.
package o.f.a;

/** Small working replacement for an unserved storage (folder) chooser library, under the minified names the code calls. f hears the chosen folder's path. */
public interface f {
    void a(String path);
}
