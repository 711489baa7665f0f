package app.ads.listener;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.dev.streams.adsmanager.ADUnitType;
import com.dev.streams.adsmanager.AdsPriority;
import com.google.android.gms.ads.AdListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import timber.log.Timber;

/**
 * Failure listener for native ads from AdMob
 *
 * @param container container of ad to place this ad in
 * @param context Context of calling activity
 * @param index expected index of the native ad
 * @param adType - ad type with priority and other preferences
 * @param fallbackCallback Callback to execute when the fallback ad is loaded
 * @param closeCallback Callback to execute when the ad failed to load
 *                      and no fallback ad is requested
 */
public final class AdMobNativeFallbackListener extends AdListener {

  public final Context context;
  public final ADUnitType adType;
  public final FrameLayout container;
  public final int index;
  public final Function1 fallbackCallback;

  public final Function0 closeCallback;

  public AdMobNativeFallbackListener(
          final Context context,
          final ADUnitType adType,
          final FrameLayout container,
          final int index,
          final Function1 fallbackCallback,
          final Function0 closeCallback) {
    this.context = context;
    this.adType = adType;
    this.container = container;
    this.index = index;
    this.fallbackCallback = fallbackCallback;
    this.closeCallback = closeCallback;
  }

  @Override
  public void onAdFailedToLoad(final int errCode) {
    Timber.d("onADFailed AM " + errCode);
    // With ADMOB_FACEBOOK, the failure leads to a further createNativeAd request with the same
    // container and callbacks. closeCallback is kept for that attempt.
    if (adType.getPriority() == AdsPriority.ADMOB_FACEBOOK) {
      NativeAdHelper.createNativeAd(
              context,
              container,
              index,
              adType,
              fallbackCallback,
              null,
              closeCallback);
    } else {
      // When there is no fallback, closeCallback runs first. Then the container is hidden and
      // emptied so no stale ad view stays on screen.
      if (closeCallback != null) {
        closeCallback.invoke();
      }
      if (container != null) {
        container.setVisibility(View.GONE);
        container.removeAllViews();
      }
    }
  }

  @Override
  public void onAdClosed() {
    Timber.d("onAdClosed ");
  }
}
