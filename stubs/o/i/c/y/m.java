// Stand-in for an unserved library or service; listed in README.md.
package o.i.c.y;

/** Stand-in for Firebase Remote Config (minified name), which no registry serves: it serves the in-app defaults; a fetch completes with nothing new. m builds settings: a is developer mode, b the minimum fetch interval in seconds. */
public final class m {
    public boolean a;
    public long b;
}
