// Stand-in for an unserved library or service; listed in README.md.
package o.c.a.a.a;

import android.content.Context;

/**
 * Stand-in for the in-app billing library (minified name), whose internals the code calls: there is no billing service here, so it answers unpaid. e is the billing processor: g() is false (never initialized), so no purchase starts. Only a
 * test's own call to ownProduct makes it report a product owned.
 */
public class e {
    /** Hears of the processor: a(productId) a product is owned, b(code, error) billing failed. */
    public interface a {
        void a(String productId);

        void b(int code, Throwable error);
    }

    public final o.b.c.a.c b_3 = new o.b.c.a.a();
    public final String c;
    public final b e = new b();
    public final b f = new b();
    public final a g;
    public String purchasePayload;

    public e(Context context, a handler) {
        this.c = context.getPackageName();
        this.g = handler;
    }

    /** Is the billing service connected. */
    public boolean g() {
        return false;
    }

    /** Are one-time purchases supported. */
    public boolean h() {
        return false;
    }

    /** Keeps the payload of the purchase under way. */
    public void l(String payload) {
        purchasePayload = payload;
    }

    /** Reports a billing error to the handler. */
    public void k(int code, Throwable error) {
        if (g != null) {
            g.b(code, error);
        }
    }

    /** Loads the owned purchases from the store: there is none here. */
    public boolean i() {
        return false;
    }

    /** The product's purchase details in that cache, or null. */
    public l f(String productId, b cache) {
        return cache.b.get(productId);
    }

    /** For tests only: records the product as owned and tells the handler. */
    public void ownProduct(String productId) {
        e.b.put(productId, new l(productId));
        if (g != null) {
            g.a(productId);
        }
    }
}
