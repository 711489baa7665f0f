package app.ads.listener

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.ads.AdsHelper
import braledor.add.status.saver.R
import com.dev.streams.adsmanager.ADUnitType
import com.dev.streams.adsmanager.AdsPriority
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView

/**
 * Loads native ads into their containers, from the network the placement's priority puts first
 * and falling back to the other for the combined priorities (see the AdMob and Facebook
 * listeners). With no ad, the container hides.
 */
object NativeAdHelper {

    /** The AdMob native ad that loaded last; the listeners given to loadNativeAd read it. */
    var nativeAd: UnifiedNativeAd? = null

    /** The Facebook native ad that loaded last. */
    var nativeAdFb: NativeAd? = null

    /**
     * Loads the placement's native ad into frameLayout with the ad layout. Nothing loads, and the
     * container hides, for a premium user or when the remote flag configKey is off. The
     * listeners run, with this helper as receiver, when an AdMob ad loads (mmLoadedListener),
     * when an AdMob or a Facebook ad is shown (mmImpressedListener, fbImpressedListener).
     */
    fun loadNativeAd(
        context: Context,
        frameLayout: FrameLayout?,
        layout: Int,
        unitId: ADUnitType,
        mmLoadedListener: (NativeAdHelper.(Context?) -> Unit)? = null,
        mmImpressedListener: (NativeAdHelper.(Context?) -> Unit)? = null,
        fbImpressedListener: (NativeAdHelper.(Context?) -> Unit)? = null,
        configKey: String? = null
    ) {
        if (AdsHelper.checkIfPremium(context) || (configKey != null && !AdsHelper.isEnabledRemotely(configKey))) {
            frameLayout?.visibility = View.GONE
            return
        }
        val onAdMobAd: (Any?) -> Any? = { ad ->
            nativeAd = ad as UnifiedNativeAd
            mmLoadedListener?.invoke(this, context)
            mmImpressedListener?.invoke(this, context)
        }
        val onFacebookAd: (Any?) -> Any? = { ad ->
            nativeAdFb = ad as NativeAd
            fbImpressedListener?.invoke(this, context)
        }
        when (unitId.priority) {
            AdsPriority.ADMOB, AdsPriority.ADMOB_FACEBOOK ->
                requestNativeAd(context, frameLayout, layout, unitId, onAdMobAd, onFacebookAd, null)
            AdsPriority.FACEBOOK, AdsPriority.FACEBOOK_ADMOB ->
                createNativeAd(context, frameLayout, layout, unitId, onFacebookAd, onAdMobAd, null)
        }
    }

    /**
     * Asks AdMob for the placement's native ad, shown in container with the layout index.
     * successCallback gets the AdMob ad; if the Facebook fallback loads instead, fallbackCallback
     * gets that ad; closeCallback runs when no ad comes.
     */
    @JvmStatic
    fun requestNativeAd(
        context: Context,
        container: FrameLayout?,
        index: Int,
        adType: ADUnitType,
        successCallback: ((Any?) -> Any?)?,
        fallbackCallback: ((Any?) -> Any?)?,
        closeCallback: (() -> Any?)?
    ) {
        UnifiedNativeAd.load(
            context,
            context.getString(adType.adUnitIDAM),
            AdMobLoadedListener(context, index, container, successCallback),
            AdMobNativeFallbackListener(context, adType, container, index, fallbackCallback, closeCallback)
        )
    }

    /**
     * Asks Facebook for the placement's native ad, shown in container with the layout index.
     * loadCallback gets the Facebook ad; if the AdMob fallback loads instead, fallbackCallback gets
     * that ad; finishCallback runs when no ad comes.
     */
    @JvmStatic
    fun createNativeAd(
        context: Context,
        container: FrameLayout?,
        index: Int,
        adType: ADUnitType,
        loadCallback: ((Any?) -> Any?)?,
        fallbackCallback: ((Any?) -> Any?)?,
        finishCallback: (() -> Any?)?
    ) {
        val placementId = adType.adUnitIDFB ?: return
        val ad = NativeAd(context, context.getString(placementId))
        val listener = FacebookNativeListener(
            context, ad, index, container, loadCallback, adType, fallbackCallback, finishCallback
        )
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(listener).build())
    }

    /** An AdMob native ad view holding the ad layout, or null when it cannot be inflated. */
    @JvmStatic
    fun inflateUnifiedAdLayout(context: Context, layout: Int): UnifiedNativeAdView? = runCatching {
        UnifiedNativeAdView(context).also { LayoutInflater.from(context).inflate(layout, it, true) }
    }.getOrNull()

    /** A Facebook native ad view holding the ad layout, or null when it cannot be inflated. */
    @JvmStatic
    fun inflateNativeAdLayout(context: Context, layout: Int): NativeAdLayout? = runCatching {
        NativeAdLayout(context).also { LayoutInflater.from(context).inflate(layout, it, true) }
    }.getOrNull()

    /** Puts the AdMob ad's headline in the view; images in its media frame are styled to fit. */
    @JvmStatic
    fun populateNativeAdView(ad: UnifiedNativeAd, view: UnifiedNativeAdView) {
        view.findViewById<TextView>(R.id.ad_headline)?.text = ad.headline
        view.findViewById<FrameLayout>(R.id.ad_media)?.setOnHierarchyChangeListener(ChildViewStyleListener())
        view.setNativeAd(ad)
    }

    /** Puts the Facebook ad's headline in the layout. */
    @JvmStatic
    fun populateNativeAdLayout(nativeAd: NativeAd, nativeAdLayout: NativeAdLayout) {
        nativeAdLayout.findViewById<TextView>(R.id.ad_headline)?.text = nativeAd.adHeadline
    }
}
