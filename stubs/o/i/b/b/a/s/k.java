// Stand-in for an unserved library or service; listed in README.md.
package o.i.b.b.a.s;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the Google Mobile Ads SDK (minified name), which no registry serves: an ad never fills. k is the view that shows a native ad. */
public class k extends FrameLayout {
    private j nativeAd;

    public k(Context context) {
        super(context);
    }

    public void setNativeAd(j nativeAd) {
        this.nativeAd = nativeAd;
    }
}
