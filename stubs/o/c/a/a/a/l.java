// Stand-in for an unserved library or service; listed in README.md.
package o.c.a.a.a;

/** Stand-in for the in-app billing library (minified name), whose internals the code calls: there is no billing service here, so it answers unpaid. l is the details of an owned purchase. */
public class l {
    public final String productId;

    public l(String productId) {
        this.productId = productId;
    }
}
