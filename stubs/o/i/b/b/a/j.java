// Stand-in for an unserved library or service; listed in README.md.
package o.i.b.b.a;

import android.content.Context;

/** Stand-in for the Google Mobile Ads SDK (minified name), which no registry serves: an ad never fills. j is an interstitial: a() is loaded, f() shows it. */
public class j {
    private String adUnitId;
    private c listener;

    public j(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(c listener) {
        this.listener = listener;
    }

    public void loadAd(e request) {
        NoFill.tell(listener);
    }

    public boolean a() {
        return false;
    }

    public void f() {
    }
}
