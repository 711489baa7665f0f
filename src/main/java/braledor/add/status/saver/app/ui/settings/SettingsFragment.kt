/*
 * Runs the settings screen built from the settings XML and reacts to changes in the default
 * SharedPreferences. onViewCreated looks up the preferences, fills summaries and sets the
 * visibility of the rate and remove-ads entries from stored flags. It then attaches clicks and
 * registers listener, which onDestroy unregisters. The listener starts or stops
 * NotifyStatusService when the alert or auto-save switches change, and pushes list style and
 * chosen path into the SettingsViewModel repository's LiveData. It also hides rate once a rating
 * is recorded. Every preference click goes through ClickListenerWrapper, which logs, runs the
 * action and then disables the preference.
 */
package braledor.add.status.saver.app.ui.settings

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.view.View

import androidx.annotation.Keep
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import androidx.preference.SwitchPreference

import braledor.add.status.saver.R
import braledor.add.status.saver.app.services.NotifyStatusService
import app.ui.liveStatus.support.PageInfos
import app.ui.settings.SettingsViewModel

import app.ads.AdsHelper
import app.log.AppLog
import unnamed.DelayedClickAction
import unnamed.PreferenceClickListener

import org.koin.androidx.viewmodel.ext.android.viewModel

@Keep
class SettingsFragment : PreferenceFragmentCompat() {

    private val mViewModel: SettingsViewModel by viewModel()

    /**
     * These are fields because the change listener updates them after onViewCreated; they stay
     * null before that or when the key is missing from the XML.
     */
    private var pathPickerBtn: Preference? = null
    private var rateBtn: Preference? = null
    private var removeAdsBtn: Preference? = null

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Load the preferences from an XML resource
        setPreferencesFromResource(
            R.xml.settings,
            rootKey
        )
    }

    /**
     * Kept in a field because SharedPreferences holds registered listeners only weakly.
     * context?.let skips all work while the fragment is detached.
     */
    private val listener =
        SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
            context?.let {
                // Either switch triggers a fresh read of both flags, because the service runs
                // while at least one is on. For example, alert off with auto-save on still starts
                // it.
                if (key == getString(R.string.pref_alert_service_key) || key == getString(R.string.pref_auto_save_key)) {

                    val notify = sharedPreferences.getBoolean(getString(R.string.pref_alert_service_key), false)
                    val autoSave = sharedPreferences.getBoolean(getString(R.string.pref_auto_save_key), false)

                    AdsHelper.logEvent(
                        it,
                        "service_change", "notify $notify", "auto_save $autoSave"
                    )

                    AppLog.log("$key selected ${sharedPreferences.getBoolean(key, false)}")
                    if (notify || autoSave) {
                        context?.startService(Intent(getContext(), NotifyStatusService::class.java))
                    } else {
                        // Any exception thrown by stopService is dropped by runCatching.
                        kotlin.runCatching {
                            context?.stopService(Intent(getContext(), NotifyStatusService::class.java))
                        }
                    }
                } else if (key == getString(R.string.pref_list_style_key)) {
                    sharedPreferences.getBoolean(key, false).let {
                        AppLog.log("stylish list selected $it")

                        // postValue delivers to observers of repo.styled on the main thread,
                        // whichever thread made the change.
                        mViewModel.repo.styled.postValue(it)

                        AdsHelper.logEvent(
                            context ?: return@OnSharedPreferenceChangeListener,
                            "$key", "$it"
                        )
                    }
                } else if (key == "is_rated_before") {
                    // Any change to this key hides rate, whatever the new value is.
                    rateBtn?.isVisible = false
                } else if (key == getString(R.string.pref_path_chooser_key)) {
                    // A missing or blank path is ignored. A non-blank one updates the summary and
                    // the repository and is logged.
                    sharedPreferences.getString(key, "")?.takeIf { it.isNotBlank() }?.let { path ->

                        pathPickerBtn?.summary = path

                        mViewModel.repo.selectedPath.postValue(path)

                        AdsHelper.logEvent(
                            context ?: return@OnSharedPreferenceChangeListener,
                            "$key", path
                        )
                    }
                }
            }
        }

    override fun onDestroy() {
        super.onDestroy()
        context?.let {
            PreferenceManager.getDefaultSharedPreferences(it).apply {
                // Pairs with the registration at the end of onViewCreated.
                unregisterOnSharedPreferenceChangeListener(listener)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val serviceSwitch = findPreference<SwitchPreference>(getString(R.string.pref_alert_service_key))
        pathPickerBtn = findPreference<Preference>(getString(R.string.pref_path_chooser_key))

        val versionBtn = findPreference<Preference>(getString(R.string.about_key))
        val privacyBtn = findPreference<Preference>(getString(R.string.privacy_policy_key))
        val shareBtn = findPreference<Preference>(getString(R.string.share_key))

        rateBtn = findPreference<Preference>(getString(R.string.rate))
        removeAdsBtn = findPreference<Preference>(getString(R.string.pref_remove_ads_key))

        versionBtn?.summary = "Version: 1.5.0"

        // Summary shows the path of the last gallery page
        pathPickerBtn?.summary = this@SettingsFragment.activity?.let { activity ->
            PageInfos.pages.lastOrNull { it.isGallery }?.getFullPath(activity)
        }

        // Indices 0 to 4 select the action inside PreferenceClickListener, and each one is wrapped
        // for logging and click throttling.
        pathPickerBtn?.onPreferenceClickListener = ClickListenerWrapper(PreferenceClickListener(0, this))
        privacyBtn?.onPreferenceClickListener = ClickListenerWrapper(PreferenceClickListener(1, this))
        shareBtn?.onPreferenceClickListener = ClickListenerWrapper(PreferenceClickListener(2, this))

        getContext()?.let { context ->
            PreferenceManager.getDefaultSharedPreferences(context).apply {
                // Covers a rating made before this screen opened; the listener covers one made
                // while it is open.
                if (getBoolean("is_rated_before", false)) {
                    rateBtn?.isVisible = false
                }
            }
        }
        rateBtn?.onPreferenceClickListener = ClickListenerWrapper(PreferenceClickListener(3, this))

        getContext()?.let { context ->
            PreferenceManager.getDefaultSharedPreferences(context).apply {
                // Shows remove-ads only when the premium flag is false; otherwise the visibility
                // set in the XML is left as it is.
                if (!getBoolean(getString(R.string.is_premium), false)) {
                    removeAdsBtn?.isVisible = true
                }
            }
        }
        removeAdsBtn?.onPreferenceClickListener = ClickListenerWrapper(PreferenceClickListener(4, this))

        getContext()?.let { context ->
            PreferenceManager.getDefaultSharedPreferences(context).apply {
                // Registered last, after pathPickerBtn and rateBtn are assigned, so callbacks find
                // them set.
                registerOnSharedPreferenceChangeListener(listener)
            }
        }
    }

    class ClickListenerWrapper(val function: (Preference) -> Unit) : Preference.OnPreferenceClickListener {
        override fun onPreferenceClick(preference: Preference): Boolean {
            preference.context?.let {
                AdsHelper.logEvent(it, preference.key, "clicked")
            }

            // The action runs before the preference is disabled.
            function(preference)

            // Disable briefly to ignore double clicks
            preference.isEnabled = false

            // Handler() binds to the calling thread's Looper, here the main thread. After 1000 ms
            // it runs DelayedClickAction with index 1 and the clicked preference.
            Handler().postDelayed(
                DelayedClickAction(
                    1,
                    preference,
                ), 1000L
            )
            // Returning true marks the click as handled, so the preference's default click
            // handling does not run.
            return true
        }
    }
}
