/*
 * Fills a pre-inflated native ad view with a loaded ad and shows it in a container, replacing
 * whatever the container held. Kinds 0 and 1 take the AdMob or Facebook ad from a NativeAdPair
 * host and place it in the given FrameLayout. Kind 2 uses the AdMob listener host's own container
 * and logs an impression.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import app.ads.AdsHelper;
import app.ads.listener.AdMobLoadedListener;
import app.ads.listener.NativeAdHelper;

import com.dev.streams.adsmanager.NativeAdPair;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Puts a loaded native ad into its container; {@code kind} selects the ad network and the host.
 */
public final class NativeAdDisplayTask implements Runnable {
    public final int kind;
    /**
     * A UnifiedNativeAdView for kinds 0 and 2, a NativeAdLayout for kind 1.
     */
    public final Object adView;
    public final Object host;
    /**
     * A FrameLayout for kinds 0 and 1; for kind 2, the ad object.
     */
    public final Object container;

    public NativeAdDisplayTask(int kind, Object adView, Object host, Object container) {
        this.kind = kind;
        this.adView = adView;
        this.host = host;
        this.container = container;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ((FrameLayout)container).removeAllViews();
                UnifiedNativeAd nativeAM = ((NativeAdPair)this.host).getNativeAM();
                // Throws a NullPointerException when the pair holds no AdMob ad; the container has
                // already been emptied, so it stays empty.
                Intrinsics.checkNotNull(nativeAM);
                NativeAdHelper.populateNativeAdView(nativeAM, (UnifiedNativeAdView)adView);
                ((FrameLayout)container).addView((UnifiedNativeAdView) this.adView);
                ((FrameLayout)container).setVisibility(View.VISIBLE);
                break;
            }
            case 1: {
                ((FrameLayout)container).removeAllViews();
                NativeAd nativeAd = ((NativeAdPair)host).getNativeFB();
                // Same check for the Facebook ad; no impression is logged for kinds 0 and 1,
                // unlike kind 2.
                Intrinsics.checkNotNull(nativeAd);
                NativeAdHelper.populateNativeAdLayout(nativeAd, (NativeAdLayout)this.adView);
                ((FrameLayout)container).addView((NativeAdLayout)this.adView);
                ((FrameLayout)container).setVisibility(View.VISIBLE);
                break;
            }
            case 2: {
                // here the container field holds the AdMob ad itself
                ((AdMobLoadedListener)this.host).container.removeAllViews();
                NativeAdHelper.populateNativeAdView((UnifiedNativeAd) container, (UnifiedNativeAdView) this.adView);
                ((AdMobLoadedListener)this.host).container.addView((UnifiedNativeAdView) this.adView);
                ((AdMobLoadedListener)this.host).container.setVisibility(View.VISIBLE);
                AdsHelper.logEvent(((AdMobLoadedListener)this.host).context, "ad_impr_native_AM");
                break;
            }
            default: {
                // Kinds other than 0, 1 and 2 throw a NullPointerException.
                throw null;
            }
        }
    }
}
