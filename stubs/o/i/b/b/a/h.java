// Stand-in for an unserved library or service; listed in README.md.
package o.i.b.b.a;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the Google Mobile Ads SDK (minified name), which no registry serves: an ad never fills. h is a banner view; f(request) loads it. */
public class h extends FrameLayout {
    private f adSize;
    private String adUnitId;
    private c listener;

    public h(Context context) {
        super(context);
    }

    public void setAdSize(f adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(c listener) {
        this.listener = listener;
    }

    public void f(e request) {
        NoFill.tell(listener);
    }
}
