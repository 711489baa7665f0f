// Stand-in for an unserved library or service; listed in README.md.
package o.b.c.a;

import android.os.Bundle;

/** Stand-in for the in-app billing library (minified name), whose internals the code calls: there is no billing service here, so it answers unpaid. a is the billing service's client: M asks for a buy intent, which is never available here. */
public class a implements c {
    /** Billing response code: billing unavailable. */
    public static final int BILLING_UNAVAILABLE = 3;

    public Bundle M(int apiVersion, String packageName, String productId, String type, String payload) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", BILLING_UNAVAILABLE);
        return bundle;
    }
}
