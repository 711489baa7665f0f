// Stand-in for an unserved library or service; listed in README.md.
package o.i.c.y;

/** Stand-in for Firebase Remote Config (minified name), which no registry serves: it serves the in-app defaults; a fetch completes with nothing new. n_2 holds the settings that m built. */
public final class n_2 {
    public final boolean developerMode;
    public final long minimumFetchInterval;

    public n_2(m builder, Object unused) {
        this.developerMode = builder.a;
        this.minimumFetchInterval = builder.b;
    }
}
