package app.ads.listener;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import kotlin.jvm.functions.Function1;
import unnamed.NativeAdDisplayTask;

/**
 * Listener for native ads loaded by AdMob
 *
 * @param context Context of calling activity
 * @param index expected index of the native ad
 * @param container container of ad to place this ad in
 * @param successCallback Callback to execute when ad is loaded
 */
public final class AdMobLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

  public final Context context;
  public final int index;
  public final FrameLayout container;
  public final Function1 successCallback;

  public AdMobLoadedListener(
          final Context context,
          final int index,
          final FrameLayout container,
          final Function1 successCallback) {
    this.context = context;
    this.index = index;
    this.container = container;
    this.successCallback = successCallback;
  }

  @Override
  public final void onUnifiedNativeAdLoaded(final UnifiedNativeAd ad) {
    // Show the ad.
    final UnifiedNativeAdView nativeAdView = NativeAdHelper.inflateUnifiedAdLayout(context, index);
    if (nativeAdView != null && container != null) {
      // Display is posted to the container's queue instead of run inline. It is skipped if
      // inflation returns null or there is no container.
      container.post(new NativeAdDisplayTask(2, nativeAdView, this, ad));
    }
    // successCallback gets the ad even when it could not be displayed.
    if (successCallback != null) {
      successCallback.invoke(ad);
    }
  }
}
