// Stand-in for an unserved library or service; listed in README.md.
package o.i.b.b.g.a;

/** Stand-in for the Google Mobile Ads SDK start-up internals (minified name), which no registry serves. */
public final class mn2 {
    public mn2(ln2 settings) {
    }
}
