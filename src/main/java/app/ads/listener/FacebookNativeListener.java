/*
 * Reacts to Facebook native ad events for one NativeAd shown at one list index. When that same ad
 * loads, a layout for the index is inflated and a MediaRunnable is posted to the container, then
 * the ad goes to loadCallback. On error, FACEBOOK_ADMOB priority starts a replacement request
 * through NativeAdHelper, and any other priority runs finishCallback and clears the container.
 */
package app.ads.listener;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.dev.streams.adsmanager.ADUnitType;
import com.dev.streams.adsmanager.AdsPriority;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MediaRunnable;

import timber.log.Timber;

public final class FacebookNativeListener implements NativeAdListener {

  public final Context context;
  public final NativeAd nativeAd;
  public final int index;
  public final FrameLayout container;
  public final Function1 loadCallback;
  public final ADUnitType adType;
  /**
   * Runs when an error ends loading with no fallback, and is also forwarded to the fallback
   * request.
   */
  public final Function0 finishCallback;
  public final Function1 fallbackCallback;

  public FacebookNativeListener(
          final Context context,
          final NativeAd nativeAd,
          final int index,
          final FrameLayout container,
          final Function1 loadCallback,
          final ADUnitType adType,
          final Function1 fallbackCallback,
          final Function0 finishCallback) {
    this.context = context;
    this.nativeAd = nativeAd;
    this.index = index;
    this.container = container;
    this.loadCallback = loadCallback;
    this.adType = adType;
    this.fallbackCallback = fallbackCallback;
    this.finishCallback = finishCallback;
  }

  @Override
  public void onMediaDownloaded(final Ad ad) {
  }

  @Override
  public void onError(final Ad ad, final AdError adError) {
    Timber.d("onError " + adError.getErrorMessage() + " " + adError.getErrorCode());
    if (adType.getPriority() == AdsPriority.FACEBOOK_ADMOB) {
      // The fallback gets fallbackCallback where this listener used loadCallback, and null for the
      // slot after it.
      NativeAdHelper.requestNativeAd(
              context,
              container,
              index,
              adType,
              fallbackCallback,
              null,
              finishCallback);
      Timber.d("onError native FB " + adError.getErrorCode() + " " + adError.getErrorMessage());
    } else {
      if (finishCallback != null) {
        finishCallback.invoke();
      }
      // GONE rather than INVISIBLE so the empty slot takes no layout space; removing its views
      // drops any earlier ad content.
      if (container != null) {
        container.setVisibility(View.GONE);
        container.removeAllViews();
      }
    }
  }

  @Override
  public void onAdLoaded(final Ad ad) {
    // Only handle the ad this listener was created for
    if (!Intrinsics.areEqual(nativeAd, ad)) {
      return;
    }
    // A null layout or container skips display only; loadCallback below still receives the ad.
    final NativeAdLayout adView = NativeAdHelper.inflateNativeAdLayout(context, index);
    if (adView != null && container != null) {
      // View.post queues the runnable on the UI thread, so the ad is attached after this callback
      // returns.
      container.post(new MediaRunnable(0, adView, this));
    }
    if (loadCallback != null) {
      loadCallback.invoke(nativeAd);
    }
  }

  @Override
  public void onAdClicked(final Ad ad) {
    // Ad clicked callback
  }

  @Override
  public void onLoggingImpression(final Ad ad) {
    // Ad impression logged callback
  }
}
