/*
 * Reacts to Facebook interstitial events for one ad unit. When the ad loads, the interstitial held
 * by this listener goes to loadCallback inside an InterAdPair whose first element is null. When it
 * is dismissed, dismissCallback runs and, if shouldReload is set, a fresh interstitial is
 * requested with the same context, unit and callbacks, so the reload repeats after each dismissal.
 * An error switches to AdMob only under FACEBOOK_ADMOB priority.
 */
package app.ads.listener;

import android.content.Context;

import com.dev.streams.adsmanager.ADUnitType;
import com.dev.streams.adsmanager.AdsPriority;
import com.dev.streams.adsmanager.InterAdPair;
import com.dev.streams.adsmanager.InterAdsManagerKt;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import timber.log.Timber;

public final class FacebookInterstitialListener implements InterstitialAdListener {

  public final Context context;
  public final boolean shouldReload;
  public final Function1 loadCallback;
  public final Function0 dismissCallback;
  public final ADUnitType adType;
  /**
   * This is the object handed to loadCallback on load; the Ad argument of onAdLoaded is not used.
   */
  public final InterstitialAd interstitialAd;

  public FacebookInterstitialListener(
          final Context context,
          final Function0 dismissCallback,
          final boolean shouldReload,
          final ADUnitType adType,
          final Function1 loadCallback,
          final InterstitialAd interstitialAd) {
    this.context = context;
    this.dismissCallback = dismissCallback;
    this.shouldReload = shouldReload;
    this.adType = adType;
    this.loadCallback = loadCallback;
    this.interstitialAd = interstitialAd;
  }

  @Override
  public void onInterstitialDisplayed(final Ad ad) {

  }

  @Override
  public void onInterstitialDismissed(final Ad ad) {
    if (dismissCallback != null) {
      dismissCallback.invoke();
    }
    // The reload passes shouldReload through unchanged, which is always true at this point, and
    // null as the last argument.
    if (shouldReload) {
      InterAdsManagerKt.loadInterstitial(context, adType, shouldReload, loadCallback, dismissCallback, null);
    }
  }

  @Override
  public void onError(final Ad ad, final AdError adError) {
    Timber.d("onFailed Inter FB " + adError.getErrorMessage() + " " + adError.getErrorCode());
    // Under any other priority the error is only logged, and neither loadCallback nor
    // dismissCallback runs.
    if (adType.getPriority() == AdsPriority.FACEBOOK_ADMOB) {
      InterAdsManagerKt.loadAdMobInterstitial(context, adType, shouldReload, loadCallback, dismissCallback);
    }
  }

  @Override
  public void onAdLoaded(final Ad ad) {
    if (loadCallback != null) {
      loadCallback.invoke(new InterAdPair(null, interstitialAd));
    }
  }

  @Override
  public void onAdClicked(final Ad ad) {
  }

  @Override
  public void onLoggingImpression(final Ad ad) {

  }
}
