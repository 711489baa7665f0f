package app.ads.listener;

import android.view.View;
import android.view.ViewGroup;

import app.ads.AdsHelper;

import com.dev.streams.adsmanager.AdsPriority;
import com.dev.streams.adsmanager.BannerADUnit;
import com.google.android.gms.ads.AdListener;

import timber.log.Timber;

/**
 * Listener for banner ads loaded from AdMob
 *
 * @param adContainer - container group view that this ad is in
 * @param adUnit - banner ad with priority and other preferences
 */
public final class AdMobBannerListener extends AdListener {

  public final ViewGroup adContainer;
  public final BannerADUnit adUnit;

  public AdMobBannerListener(
          final ViewGroup adContainer, final BannerADUnit adUnit) {
    this.adContainer = adContainer;
    this.adUnit = adUnit;
  }

  @Override
  public void onAdLoaded() {
    // Code to be executed when an ad finishes loading.
    adContainer.setVisibility(View.VISIBLE);
  }

  @Override
  public void onAdFailedToLoad(final int errorCode) {
    // Code to be executed when an ad request fails.
    Timber.d("onFailed AM Banner errorCode " + errorCode);
    // Only the ADMOB_FACEBOOK order falls back to a Facebook banner in the same container. Any
    // other priority just logs the failure and leaves the container unchanged.
    if (adUnit.getPriority() == AdsPriority.ADMOB_FACEBOOK) {
      AdsHelper.loadBannerAdFB(adContainer, adUnit);
    }
  }
}
