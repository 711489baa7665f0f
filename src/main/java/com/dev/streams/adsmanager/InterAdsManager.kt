package com.dev.streams.adsmanager

import android.content.Context
import app.ads.AdsHelper
import app.ads.listener.FacebookInterstitialListener
import com.facebook.ads.InterstitialAd
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import timber.log.Timber

/**
 * Loads the interstitial of a placement, from the network its priority puts first, falling back
 * to the other one for the combined priorities. Nothing loads for a premium user or when the
 * remote flag remoteConfigKey is off. adLoadCallback gets the loaded ad, dismissCallback runs when
 * it closes; with shouldReload the next one is loaded then.
 */
fun Context.loadInterstitial(
    unitId: ADUnitType,
    shouldReload: Boolean = false,
    adLoadCallback: ((InterAdPair) -> Unit)? = null,
    dismissCallback: (() -> Unit)? = null,
    remoteConfigKey: String? = null
) {
    if (AdsHelper.checkIfPremium(this)) return
    if (remoteConfigKey != null && !AdsHelper.isEnabledRemotely(remoteConfigKey)) return

    when (unitId.priority) {
        AdsPriority.ADMOB, AdsPriority.ADMOB_FACEBOOK ->
            loadAdMobInterstitial(unitId, shouldReload, adLoadCallback, dismissCallback)
        AdsPriority.FACEBOOK, AdsPriority.FACEBOOK_ADMOB ->
            loadFacebookInterstitial(unitId, shouldReload, adLoadCallback, dismissCallback)
    }
}

/**
 * Loads the placement's AdMob interstitial; when it fails and the priority is ADMOB_FACEBOOK, the
 * Facebook one is loaded instead.
 */
fun Context.loadAdMobInterstitial(
    unitId: ADUnitType,
    shouldReload: Boolean,
    adLoadCallback: ((InterAdPair) -> Unit)?,
    dismissCallback: (() -> Unit)?
) {
    val context = this
    val interstitial = com.google.android.gms.ads.InterstitialAd(context)
    interstitial.setAdUnitId(getString(unitId.adUnitIDAM))
    interstitial.setAdListener(object : AdListener() {
        override fun onAdLoaded() {
            adLoadCallback?.invoke(InterAdPair(interAM = interstitial))
        }

        override fun onAdFailedToLoad(errorCode: Int) {
            Timber.d("onFailed Inter AM $errorCode")
            if (unitId.priority == AdsPriority.ADMOB_FACEBOOK) {
                context.loadFacebookInterstitial(unitId, shouldReload, adLoadCallback, dismissCallback)
            }
        }

        override fun onAdClosed() {
            dismissCallback?.invoke()
            if (shouldReload) {
                context.loadInterstitial(unitId, shouldReload, adLoadCallback, dismissCallback)
            }
        }
    })
    interstitial.loadAd(AdRequest.Builder().build())
}

/**
 * Loads the placement's Facebook interstitial; FacebookInterstitialListener falls back to AdMob
 * for FACEBOOK_ADMOB.
 */
fun Context.loadFacebookInterstitial(
    unitId: ADUnitType,
    shouldReload: Boolean,
    adLoadCallback: ((InterAdPair) -> Unit)?,
    dismissCallback: (() -> Unit)?
) {
    val placementId = unitId.adUnitIDFB?.let { getString(it) } ?: return
    val interstitial = InterstitialAd(this, placementId)
    val listener = FacebookInterstitialListener(
        this,
        dismissCallback,
        shouldReload,
        unitId,
        adLoadCallback?.let { { ad: Any? -> it(ad as InterAdPair) } },
        interstitial
    )
    interstitial.loadAd(interstitial.buildLoadAdConfig().withAdListener(listener).build())
}
