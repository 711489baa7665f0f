/*
 * Checks the ad plumbing under Robolectric: remote config defaults read through AdsHelper and
 * StatusUtils, the AdMob/Facebook fallback of native ads, banners and interstitials per
 * AdsPriority, how loaded ads reach their containers, the premium switch, the interstitial delay
 * and event logging. Each test builds its listeners directly against the shared app and prefs from
 * TestSupport, calls their callbacks by hand, and drains posted work with idle before asserting.
 * The placements are shared objects whose priority the tests overwrite, so tearDown restores them
 * after every test.
 */
package braledor.add.status.saver

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.view.View
import app.ads.AdsHelper
import app.ads.listener.AdMobNativeFallbackListener
import app.ads.listener.AdMobBannerListener
import app.ads.listener.AdMobLoadedListener
import app.ads.listener.ChildViewStyleListener
import app.ads.listener.FacebookBannerListener
import app.ads.listener.FacebookInterstitialListener
import app.ads.listener.FacebookNativeListener
import app.ads.listener.NativeAdHelper
import app.statussaver.util.StatusUtils
import braledor.add.status.saver.TestSupport.app
import braledor.add.status.saver.TestSupport.idle
import braledor.add.status.saver.TestSupport.prefs
import braledor.add.status.saver.TestSupport.repository
import com.dev.streams.adsmanager.ADUnitPlacements
import com.dev.streams.adsmanager.AdsPriority
import com.dev.streams.adsmanager.InterAdPair
import com.dev.streams.adsmanager.InterDelayTimer
import com.dev.streams.adsmanager.NativeAdPair
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd
import com.facebook.ads.NativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AdsPlumbingTest {

    @After
    fun tearDown() {
        // Koin keeps one global context for the whole JVM, so stopping it after each test keeps
        // one test's definitions from reaching the next.
        stopKoin()
        // unit() and the banner test overwrite the priority of these two shared placements, so
        // both go back to ADMOB_FACEBOOK before the next test reads them.
        listOf(ADUnitPlacements.MM_LIST_NATIVE_AD, ADUnitPlacements.BANNER_AD).forEach { it.priority = AdsPriority.ADMOB_FACEBOOK }
    }

    /**
     * Returns the one shared MM_LIST_NATIVE_AD object, not a copy, so two calls in a test alias
     * the same placement and the priority set last is the one every holder sees.
     */
    private fun unit(priority: AdsPriority) = ADUnitPlacements.MM_LIST_NATIVE_AD.apply { this.priority = priority }

    /**
     * The analytics instance's a_3, whose events and userProperties lists the tests read to see
     * what was logged.
     */
    private val analytics get() = FirebaseAnalytics.getInstance(app).a_3

    @Test
    fun remoteDefaultsAndTheFetchCompletion() {
        // A list style stored before the repository starts must survive its start; the last check
        // of this block reads it back as true.
        val listStyle = app.getString(R.string.pref_list_style_key)
        prefs.edit().putBoolean(listStyle, true).apply()
        val repository = repository()
        // The fetch completes through posted work, so the live values are only set once the looper
        // has run.
        idle()
        assertEquals(Pair(true, false), repository.serviceStatusLive.value)
        assertEquals(true, repository.fetchDoneLive.value)
        assertTrue(prefs.getBoolean(listStyle, false))

        assertTrue(AdsHelper.isEnabledRemotely("wa_ss_is_add_link_on_share"))
        assertFalse(AdsHelper.isEnabledRemotely("wa_ss_is_exit_inter"))
        assertEquals(ADUnitPlacements.MM_IMAGES_NATIVE_AD.priority, AdsHelper.getPriorityRemotely("wa_ss_main_top_native_priority"))
        // The same key is then read as a priority, where 10 counts as an AdsPriority ordinal out
        // of range.
        assertEquals(10, StatusUtils.getIntRemotely("wa_ss_media_save_clicks_rate"))
        // an ordinal out of range gives no priority
        assertNull(AdsHelper.getPriorityRemotely("wa_ss_media_save_clicks_rate"))
    }

    @Test
    fun theListStyleDefaultIsStoredWhenNoneWasChosen() {
        // With no list style stored, starting the repository writes the key itself, with false.
        repository()
        idle()
        assertTrue(prefs.contains(app.getString(R.string.pref_list_style_key)))
        assertFalse(prefs.getBoolean(app.getString(R.string.pref_list_style_key), true))
    }

    @Test
    fun nativeAdsFallBackOnlyForTheCombinedPriorities() {
        // Counts calls of the close callback, so each step can show whether the close came at once
        // or only after idle.
        var closed = 0
        val close = { closed++ }
        // The container gets one child so that its removal by the failing listeners can be seen at
        // the end.
        val container = FrameLayout(app).apply { addView(TextView(app)) }

        // With ADMOB_FACEBOOK the AdMob failure does not close yet: the Facebook fallback is
        // tried, and its failure only lands after idle.
        AdMobNativeFallbackListener(app, unit(AdsPriority.ADMOB_FACEBOOK), container, R.layout.ad_grid_list, null, close).onAdFailedToLoad(3)
        assertEquals(0, closed)
        idle()
        // the Facebook fallback did not fill either
        assertEquals(1, closed)
        assertEquals(View.GONE, container.visibility)

        // With plain ADMOB there is no fallback, so the close happens at once, taking the count
        // from 1 to 2.
        AdMobNativeFallbackListener(app, unit(AdsPriority.ADMOB), container, R.layout.ad_grid_list, null, close).onAdFailedToLoad(3)
        assertEquals(2, closed)

        container.visibility = View.VISIBLE
        // The mirror case: FACEBOOK_ADMOB tries AdMob after the Facebook NO_FILL, so the count
        // only reaches 3 after idle, while plain FACEBOOK closes at once and reaches 4.
        FacebookNativeListener(app, NativeAd(app, "x"), R.layout.ad_grid_list, container, null, unit(AdsPriority.FACEBOOK_ADMOB), null, close)
            .onError(null, AdError.NO_FILL)
        assertEquals(2, closed)
        idle()
        assertEquals(3, closed)
        FacebookNativeListener(app, NativeAd(app, "x"), R.layout.ad_grid_list, container, null, unit(AdsPriority.FACEBOOK), null, close)
            .onError(null, AdError.NO_FILL)
        assertEquals(4, closed)
        // By the end of these failures the TextView put in at the start has been removed.
        assertEquals(0, container.childCount)
    }

    @Test
    fun bannersAndInterstitialsFallBackPerPriority() {
        val banner = ADUnitPlacements.BANNER_AD
        val container = FrameLayout(app)
        // An AdMob failure under ADMOB_FACEBOOK puts a Facebook AdView at index 0; FACEBOOK_ADMOB
        // then does the reverse.
        banner.priority = AdsPriority.ADMOB_FACEBOOK
        AdMobBannerListener(container, banner).onAdFailedToLoad(3)
        assertTrue(container.getChildAt(0) is com.facebook.ads.AdView)
        banner.priority = AdsPriority.FACEBOOK_ADMOB
        FacebookBannerListener(container, banner).onError(null, AdError.NO_FILL)
        assertTrue(container.getChildAt(0) is com.google.android.gms.ads.AdView)
        // Plain ADMOB has no fallback, so index 0 still holds the AdMob AdView left by the step
        // before.
        banner.priority = AdsPriority.ADMOB
        AdMobBannerListener(container, banner).onAdFailedToLoad(3)
        assertTrue(container.getChildAt(0) is com.google.android.gms.ads.AdView)

        val loaded = mutableListOf<Any?>()
        var dismissed = 0
        val interstitial = InterstitialAd(app, "x")
        // Priority FACEBOOK and shouldReload false; the load callback only records what it is
        // handed.
        val listener = FacebookInterstitialListener(app, { dismissed++ }, false, unit(AdsPriority.FACEBOOK),
            { loaded.add(it) }, interstitial)
        // A loaded Facebook interstitial is handed on as an InterAdPair with no AdMob ad and this
        // Facebook one.
        listener.onAdLoaded(interstitial)
        assertEquals(InterAdPair(null, interstitial), loaded.single())
        listener.onInterstitialDismissed(interstitial)
        assertEquals(1, dismissed)
    }

    @Test
    fun loadedAdsAreShownInTheirContainers() {
        // posted work runs once the containers are on screen
        val screen = org.robolectric.Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // The container starts hidden so the check below shows that the loaded listener makes it
        // visible.
        val container = FrameLayout(screen).apply { visibility = View.GONE }
        val fbContainer = FrameLayout(screen)
        screen.setContentView(android.widget.LinearLayout(screen).apply { addView(container); addView(fbContainer) })
        val ad = UnifiedNativeAd()
        var heard: Any? = null
        // The callback must get the very ad that was loaded, and the load logs the
        // ad_impr_native_AM event.
        AdMobLoadedListener(app, R.layout.ad_grid_list, container, { heard = it }).onUnifiedNativeAdLoaded(ad)
        idle()
        assertTrue(heard === ad)
        assertEquals(View.VISIBLE, container.visibility)
        assertTrue(container.getChildAt(0) is UnifiedNativeAdView)
        assertTrue(analytics.events.any { it.name == "ad_impr_native_AM" })

        val facebook = NativeAd(app, "x")
        // A Facebook native load puts a NativeAdLayout into its container after idle.
        FacebookNativeListener(app, facebook, R.layout.ad_grid_list, fbContainer, null, unit(AdsPriority.FACEBOOK), null, null)
            .onAdLoaded(facebook)
        idle()
        assertTrue(fbContainer.getChildAt(0) is com.facebook.ads.NativeAdLayout)

        val pair = NativeAdPair(nativeFB = facebook)
        val pairFrame = FrameLayout(app)
        // NativeAdDisplayTask kind 1 is run directly, with no looper, and adds the inflated layout
        // to the frame for a pair holding only a Facebook ad.
        unnamed.NativeAdDisplayTask(1, NativeAdHelper.inflateNativeAdLayout(app, R.layout.ad_grid_list), pair, pairFrame).run()
        assertEquals(1, pairFrame.childCount)

        // a held ad is shown bound to its view
        val held = object : UnifiedNativeAd() { override fun getHeadline() = "Held ad" }
        // populate binds the AdMob ad's headline into the layout's ad_headline view.
        NativeAdPair(nativeAM = held).populate(screen, R.layout.ad_grid_list, container)
        idle()
        assertEquals("Held ad", container.getChildAt(0).findViewById<TextView>(R.id.ad_headline).text.toString())
    }

    @Test
    fun premiumUsersSeeNoAdsAndInterstitialsKeepTheirDelay() {
        // A fake AdMob interstitial that always reports loaded and counts its shows.
        val loaded = object : com.google.android.gms.ads.InterstitialAd(app) {
            var shows = 0
            override fun isLoaded() = true
            override fun show() { shows++ }
        }
        val pair = InterAdPair(interAM = loaded)
        // InterDelayTimer is one object for the whole process; whatever an earlier test left in
        // it, this read plus the 11 s advance of the main looper's clock leave more than the 10 s
        // delay since the last recorded show, so the first showAd shows.
        InterDelayTimer.isDelaySpent
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS)
        assertTrue(pair.showAd(app, true))
        assertEquals(1, loaded.shows)
        // within the 10 s delay it is not shown again, though it counts as shown
        assertTrue(pair.showAd(app, true))
        assertEquals(1, loaded.shows)
        // Another 11 s passes the 10 s delay again, so the next call shows and the count reaches
        // 2.
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS)
        pair.showAd(app, true)
        assertEquals(2, loaded.shows)

        // an AdMob ad that is set but not loaded gives way to the loaded Facebook one
        val facebook = object : InterstitialAd(app, "x") {
            var shows = 0
            override fun isAdLoaded() = true
            override fun show(): Boolean { shows++; return true }
        }
        // The AdMob ad here was never loaded, so the fake Facebook ad is the one shown, once.
        assertTrue(InterAdPair(com.google.android.gms.ads.InterstitialAd(app), facebook).showAd(app))
        assertEquals(1, facebook.shows)

        // Once is_premium is true, showAd answers false and populate adds nothing to its frame.
        prefs.edit().putBoolean(app.getString(R.string.is_premium), true).apply()
        assertFalse(pair.showAd(app))
        val frame = FrameLayout(app)
        NativeAdPair(nativeAM = UnifiedNativeAd()).populate(app, R.layout.ad_grid_list, frame)
        idle()
        assertEquals(0, frame.childCount)
    }

    @Test
    fun imageChildrenAreStyled() {
        // The listener styles children as they are added; a TextView is added too, to show that
        // non-image children are also accepted.
        val frame = FrameLayout(app).apply { setOnHierarchyChangeListener(ChildViewStyleListener()) }
        val image = ImageView(app)
        frame.addView(image)
        frame.addView(TextView(app))
        assertTrue(image.adjustViewBounds)
        assertEquals(ImageView.ScaleType.CENTER_CROP, image.scaleType)
    }

    @Test
    fun eventsCarryTheirValuesAndFailuresAreSwallowed() {
        analytics.events.clear()
        // The three values land under three keys: the first under the event name, the next under
        // dev_param_1 and the last under dev_param_2.
        AdsHelper.logEvent(app, "open", "a", "b", "c")
        val params: Bundle = analytics.events.last().params
        assertEquals("open", analytics.events.last().name)
        assertEquals(setOf("open", "dev_param_1", "dev_param_2"), params.keySet())
        assertEquals("a", params.getString("open"))
        assertEquals("c", params.getString("dev_param_2"))

        // An empty value list and a null context must both return without throwing.
        AdsHelper.logEvent(app, "broken", *(null as Array<String>?).orEmpty())
        AdsHelper.logEvent(null, "no context")
        // Starting the repository sets the user_locale and local_lime user properties.
        repository()
        assertTrue(analytics.userProperties.keys.containsAll(listOf("user_locale", "local_lime")))
    }
}
