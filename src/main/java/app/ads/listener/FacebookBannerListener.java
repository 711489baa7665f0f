package app.ads.listener;

import android.view.View;
import android.view.ViewGroup;

import app.ads.AdsHelper;

import com.dev.streams.adsmanager.AdsPriority;
import com.dev.streams.adsmanager.BannerADUnit;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

import timber.log.Timber;

/**
 * Listener for banner ads loaded from Facebook
 *
 * @param adContainer - container group view that this ad is in
 * @param adUnit - banner ad with priority and other preferences
 */
public final class FacebookBannerListener implements AdListener {

  public final ViewGroup adContainer;

  public final BannerADUnit adUnit;

  public FacebookBannerListener(
          final ViewGroup adContainer,
          final BannerADUnit adUnit) {
    this.adContainer = adContainer;
    this.adUnit = adUnit;
  }

  @Override
  public void onError(final Ad ad, final AdError adError) {
    Timber.d("onError fb Banner " + adError.getErrorMessage() + " " + adError.getErrorCode());
    // Only the FACEBOOK_ADMOB order retries with an AdMob banner. With any other priority the
    // failure is only logged.
    if (adUnit.getPriority() == AdsPriority.FACEBOOK_ADMOB) {
      AdsHelper.loadBannerAdAM(adContainer, adUnit);
    }
  }

  @Override
  public void onAdLoaded(final Ad ad) {
    // The container is shown only when an ad loads, and nothing in this listener hides it again
    // after an error.
    adContainer.setVisibility(View.VISIBLE);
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
