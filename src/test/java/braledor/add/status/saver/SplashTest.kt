/*
 * Drives the launch screen under Robolectric through its first-run and later-run paths. On first
 * run, Start either accepts the terms straight away or, without the storage permission, shows a
 * dialog that leads to a permission request whose result is delivered by hand. On later runs, the
 * tests check that offline or premium launches go straight to the main screen while online ones
 * show loading and count down. They also check that service defaults are stored without
 * overwriting stored choices, and that an ad-free period ends. Preferences persist across the
 * several launches within one test, and Koin is stopped after each test.
 */
package braledor.add.status.saver

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.TextView
import braledor.add.status.saver.TestSupport.acceptTerms
import braledor.add.status.saver.TestSupport.app
import braledor.add.status.saver.TestSupport.events
import braledor.add.status.saver.TestSupport.grantStorage
import braledor.add.status.saver.TestSupport.idle
import braledor.add.status.saver.TestSupport.prefs
import braledor.add.status.saver.app.services.NotifyStatusService
import braledor.add.status.saver.app.ui.liveStatus.MainActivity
import braledor.add.status.saver.app.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class SplashTest {

    @After
    fun tearDown() = stopKoin()

    /**
     * Each call builds and resumes a fresh activity, so one test can launch several times over the
     * same stored preferences.
     */
    private fun launch() = Robolectric.buildActivity(SplashActivity::class.java).setup()

    /**
     * Connectivity is faked by giving the current active network Wi-Fi transport capabilities.
     */
    private fun online() {
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /**
     * A null active network info makes the launch screen see no connection.
     */
    private fun offline() {
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(manager).setActiveNetworkInfo(null)
    }

    @Test
    fun startWithoutPermissionAsksThenAGrantAcceptsTheTerms() {
        val activity = launch().get()
        activity.findViewById<View>(R.id.btn_start).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)

        // OK closes the dialog and asks for the permission. The request code it uses is checked
        // below and handed back in the result.
        dialog.findViewById<View>(R.id.btn_ok).performClick()
        assertFalse(dialog.isShowing)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(50006, request.requestCode)

        grantStorage()
        // The result is delivered by hand because Robolectric records permission requests without
        // answering them.
        activity.onRequestPermissionsResult(50006, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(prefs.getBoolean("is_accepted_key", false))
    }

    @Test
    fun permissionDialogCancelAndDenial() {
        val activity = launch().get()
        activity.findViewById<View>(R.id.btn_start).performClick()
        val first = ShadowDialog.getLatestDialog()
        first.findViewById<View>(R.id.btn_cancel).performClick()
        assertFalse(first.isShowing)

        // A denial brings up a new dialog instance instead of reopening the cancelled one, and the
        // terms stay unaccepted.
        activity.onRequestPermissionsResult(50006, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), intArrayOf(PackageManager.PERMISSION_DENIED))
        val again = ShadowDialog.getLatestDialog()
        assertTrue(again !== first && again.isShowing)
        assertFalse(prefs.getBoolean("is_accepted_key", false))

        // another request code is not this screen's
        activity.onRequestPermissionsResult(7, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), intArrayOf(PackageManager.PERMISSION_DENIED))
        // A result with a different request code is ignored: no new dialog appears and the latest
        // one is still the same instance.
        assertTrue(ShadowDialog.getLatestDialog() === again)
    }

    @Test
    fun acceptingCountsDownToTheMainScreenWhileResumed() {
        grantStorage()
        val controller = launch()
        val activity = controller.get()
        // With the permission already granted, Start accepts the terms at once, without a dialog.
        activity.findViewById<View>(R.id.btn_start).performClick()

        assertTrue(prefs.getBoolean("is_accepted_key", false))
        assertTrue(events().contains("terms_accepted"))
        // The disclaimer group is INVISIBLE, not GONE, so it keeps its space in the layout while
        // the loading animation shows.
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.group_disclaimer_items).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.anim_loading).visibility)
        idle(1)
        // After one second the skip label reads the remaining count followed by the skip text,
        // here "2 Skip" if the skip string were "Skip".
        assertEquals("2 ${activity.getString(R.string.skip)}", activity.findViewById<TextView>(R.id.tv_skip).text.toString())
        idle(3)
        // One second plus three more seconds, four in all, have passed by now, and the countdown
        // has started the main activity.
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun pausedWhenTheCountdownEndsStays() {
        grantStorage()
        val controller = launch()
        controller.get().findViewById<View>(R.id.btn_start).performClick()
        idle(1)
        controller.pause()
        idle(4)
        // The countdown was paused after one second, and four more seconds then pass. No activity
        // is started, so the handoff to the main screen depends on the screen being resumed.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun remoteServiceDefaultsStartTheServiceAndAreStored() {
        acceptTerms()
        online()
        launch()
        idle()
        // in-app defaults: alert service on, auto save off
        assertTrue(prefs.getBoolean(app.getString(R.string.pref_alert_service_key), false))
        // contains() shows that the auto-save value was written, not just read back as the false
        // default. The true default in the next line then proves the stored value is false.
        assertTrue(prefs.contains(app.getString(R.string.pref_auto_save_key)))
        assertFalse(prefs.getBoolean(app.getString(R.string.pref_auto_save_key), true))
        // With the alert switch stored as on, the launch also starts the notify service.
        assertEquals(NotifyStatusService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    @Test
    fun storedServiceChoicesWinOverTheDefaults() {
        acceptTerms()
        online()
        prefs.edit().putBoolean(app.getString(R.string.pref_alert_service_key), false).apply()
        launch()
        idle()
        // A value already stored is kept over the default, and with alert off no service start is
        // recorded.
        assertFalse(prefs.getBoolean(app.getString(R.string.pref_alert_service_key), true))
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun laterLaunchGoesStraightToMainWhenOfflineOrPremium() {
        acceptTerms()
        offline()
        launch()
        // No idle runs before this check, so an offline launch starts the main screen during setup
        // itself.
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        online()
        prefs.edit().putBoolean(app.getString(R.string.is_premium), true).apply()
        launch()
        // Being online is not enough to delay the launch when the premium flag is set. The main
        // screen again starts during setup.
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun laterLaunchOnlineShowsLoadingAndCountsDown() {
        acceptTerms()
        online()
        val activity = launch().get()
        // Online and not premium, the launch holds on the splash screen with loading showing, then
        // starts the main screen after four seconds.
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.anim_loading).visibility)
        idle(4)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun adFreePeriodExpires() {
        // One day is 86,400,000 ms.
        val day = 24 * 60 * 60 * 1000L
        val premium = app.getString(R.string.is_premium)
        prefs.edit().putBoolean(premium, true).putInt("ads_free_days_key", 2)
            .putLong("ads_free_purchase_time_key", System.currentTimeMillis() - day).apply()
        launch()
        // The purchase is one day old and the period is 2 days, so the premium flag stays set.
        assertTrue(prefs.getBoolean(premium, false))

        prefs.edit().putLong("ads_free_purchase_time_key", System.currentTimeMillis() - 2 * day - 60_000).apply()
        launch()
        assertFalse(prefs.getBoolean(premium, true))
        // The purchase is now 2 days and one minute old, so the flag is cleared and the stored
        // purchase time is reset to 0. The -1 default would expose a removed key.
        assertEquals(0L, prefs.getLong("ads_free_purchase_time_key", -1))
    }

    @Test
    fun splashNativeSlotHidesWithNoFillAndTheFlowGoesOn() {
        acceptTerms()
        online()
        val activity = launch().get()
        idle()
        // No ad fills under the test runtime, so the splash ad container is hidden with GONE and
        // takes no space.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.fl_ad_container_splash).visibility)
        idle(4)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
