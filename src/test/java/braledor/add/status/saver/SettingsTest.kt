/*
 * Drives the main screen's settings page under Robolectric and checks what its entries do: the
 * save-folder chooser, the policy, share, rate and remove-ads entries, the two service switches,
 * the list-style switch and the click cooldown. Each test starts the main activity through the
 * shared support helpers. It turns the pager to the settings page and looks up entries by their
 * string-resource keys. Koin is stopped after every test so the next test starts with no Koin
 * context left over.
 */
package braledor.add.status.saver

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import androidx.preference.Preference
import androidx.preference.SwitchPreference
import androidx.viewpager.widget.ViewPager
import app.rating.RemoveAdsDialog
import braledor.add.status.saver.TestSupport.app
import braledor.add.status.saver.TestSupport.events
import braledor.add.status.saver.TestSupport.idle
import braledor.add.status.saver.TestSupport.prefs
import braledor.add.status.saver.TestSupport.repository
import braledor.add.status.saver.TestSupport.startMain
import braledor.add.status.saver.app.services.NotifyStatusService
import braledor.add.status.saver.app.ui.liveStatus.MainActivity
import braledor.add.status.saver.app.ui.settings.SettingsFragment
import com.codekidlabs.storagechooser.fragments.ChooserDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @After
    fun tearDown() = stopKoin()

    private lateinit var activity: MainActivity

    private fun settings(): SettingsFragment {
        activity = startMain().get()
        // Item 2 is the pager's third page. The idle lets the page's fragment be created and
        // attached before it is looked up.
        activity.findViewById<ViewPager>(R.id.vp_main).currentItem = 2
        idle()
        // single() throws if there is no settings fragment or more than one, so the test fails
        // here rather than on a stale or wrong fragment.
        return activity.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
    }

    /**
     * Keys are resource ids resolved through getString. The !! turns a missing entry into an
     * immediate failure.
     */
    private fun SettingsFragment.pref(key: Int) = findPreference<Preference>(getString(key))!!

    /**
     * The idle lets work that the click posts to the main looper, such as showing a dialog or
     * starting an activity, run before the test checks it.
     */
    private fun click(preference: Preference) {
        preference.performClick()
        idle()
    }

    @Test
    fun saveFolderIsChosenFromTheFolderList() {
        // The chooser must be rooted where the storage path below is derived, or the chooser.path
        // check below would compare two different roots.
        TestSupport.alignExternalStorage()
        val fragment = settings()
        val entry = fragment.pref(R.string.pref_path_chooser_key)
        assertEquals(TestSupport.savedFolder().path, entry.summary)

        // The part before "/Android/data" is kept. For a files dir of
        // /x/sdcard/Android/data/pkg/files this gives /x/sdcard.
        val storage = File(app.getExternalFilesDir(null)!!.path.substringBefore("/Android/data"))
        val target = File(storage, "Chosen").apply { mkdirs() }
        click(entry)
        // The chooser is a framework fragment, not a support one, so its transaction is run on the
        // activity's framework fragment manager.
        activity.fragmentManager.executePendingTransactions()
        val chooser = activity.fragmentManager.findFragmentByTag("storagechooser_dialog") as ChooserDialogFragment
        assertEquals(storage.path, chooser.path)
        chooser.open(target)
        (chooser.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()

        assertEquals(target.path, prefs.getString(app.getString(R.string.pref_path_chooser_key), null))
        assertEquals(target.path, entry.summary)
        assertEquals(target.path, repository().selectedPath.value)
    }

    @Test
    fun policyShareRateAndRemoveAds() {
        val fragment = settings()
        click(fragment.pref(R.string.privacy_policy_key))
        assertEquals(app.getString(R.string.policy_url), shadowOf(app).nextStartedActivity.dataString)

        click(fragment.pref(R.string.share_key))
        // getParcelableExtra with a class argument needs a newer API level, so the deprecated form
        // is used and its warning silenced.
        @Suppress("DEPRECATION")
        val shared = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The share goes out wrapped in a chooser, and the real share intent sits in its
        // EXTRA_INTENT. Its text must end with the install link formatted with this package name.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(app.getString(R.string.app_install_link, app.packageName)))

        val rate = fragment.pref(R.string.rate)
        click(rate)
        assertTrue(ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.exit_rating_bar) != null)
        prefs.edit().putBoolean("is_rated_before", true).apply()
        // There is no idle between the write and this check, so the rate entry must already be
        // hidden by the time apply() returns.
        assertFalse(rate.isVisible)

        val removeAds = fragment.pref(R.string.pref_remove_ads_key)
        assertTrue(removeAds.isVisible)
        click(removeAds)
        assertTrue(ShadowDialog.getLatestDialog() is RemoveAdsDialog)
    }

    @Test
    fun serviceSwitchesStartAndStopTheServiceAndStyleRestyles() {
        val fragment = settings()
        val alert = fragment.findPreference<SwitchPreference>(fragment.getString(R.string.pref_alert_service_key))!!
        val autoSave = fragment.findPreference<SwitchPreference>(fragment.getString(R.string.pref_auto_save_key))!!
        alert.isChecked = true
        // Each next* call takes the oldest recorded intent. Turning alert on records a start of
        // the notify service.
        assertEquals(NotifyStatusService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        autoSave.isChecked = true
        alert.isChecked = false
        // A later recorded start names the same service while auto save is still on.
        assertEquals(NotifyStatusService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        autoSave.isChecked = false
        // A stop is recorded once both switches are off.
        assertEquals(NotifyStatusService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)

        fragment.findPreference<SwitchPreference>(fragment.getString(R.string.pref_list_style_key))!!.isChecked = true
        idle()
        assertEquals(true, repository().styled.value)
        assertTrue(events().contains(fragment.getString(R.string.pref_list_style_key)))
    }

    @Test
    fun aClickedEntryRestsForOneSecondAndTheVersionShows() {
        val fragment = settings()
        val policy = fragment.pref(R.string.privacy_policy_key)
        policy.performClick()
        // The click is not followed by an idle here, so the entry is disabled at once and stays so
        // until the one-second idle below lets it come back.
        assertFalse(policy.isEnabled)
        TestSupport.idle(1)
        assertTrue(policy.isEnabled)
        assertEquals("Version: 1.5.0", fragment.pref(R.string.about_key).summary)
    }
}
