/*
 * Runs the splash screen. It first ends an expired ads-free period stored in default shared
 * preferences, then starts loading a splash interstitial. Users who accepted the terms go straight
 * to the main screen when they are offline or premium. Otherwise a layout is shown: accepted users
 * see a loading animation and a 3.5 s countdown, and new users see a disclaimer whose Start button
 * needs storage permissions before onTermsAccepted. The isResumed flag is set by onResume and
 * onPause and read by the timer, so navigation happens only while the activity is in the
 * foreground.
 */
package braledor.add.status.saver.app.ui.splash

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import androidx.preference.PreferenceManager
import app.ads.AdsHelper
import app.ads.listener.NativeAdHelper
import app.statussaver.util.StatusUtils
import app.ui.splash.SplashAdCallback
import app.ui.splash.SplashStatusObserver
import app.ui.splash.SplashViewModel
import app.ui.splash.StoragePermissions
import braledor.add.status.saver.R
import com.airbnb.lottie.LottieAnimationView
import com.dev.streams.adsmanager.ADUnitPlacements
import com.dev.streams.adsmanager.loadInterstitial
import java.util.Calendar
import java.util.Date
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class SplashActivity : AppCompatActivity() {

    /**
     * Provided by Koin. Its isAccepted flag chooses the path through onCreate and onResume, and
     * its repo supplies the context, prefs and LiveData used here.
     */
    val viewModel: SplashViewModel by viewModel()

    /**
     * Overwritten on every tick with the milliseconds left; nothing shown here reads it.
     */
    var millisRemaining: Long = 0L

    private var isResumed = false

    /**
     * Counts down 3500 ms in total, with a tick every 1000 ms.
     */
    inner class SplashCountDownTimer : CountDownTimer(3500L, 1000L) {

        override fun onFinish() {
            // If the countdown ends while paused, nothing navigates. onPause cancels the timer
            // anyway, and onResume restarts it from the full 3500 ms for accepted users.
            if (isResumed)
                StatusUtils.startMainActivity(this@SplashActivity, false, 1)
            else
                Timber.d("Activity is Paused")
        }

        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so 2400 ms left shows 2 followed by the skip string.
            val seconds = millisUntilFinished / 1000
            Timber.i("seconds Until Finished $millisUntilFinished $seconds")
            millisRemaining = millisUntilFinished // Save the time remaining
            // The safe call means that if tv_skip is not in the current layout, the tick only
            // records the remaining time.
            findViewById<AppCompatTextView>(R.id.tv_skip)?.let {
                it.visibility = View.VISIBLE
                it.text = "${seconds} ${getString(R.string.skip)}"
            }
        }
    }

    /**
     * A single timer per activity; each start() restarts it from the full duration.
     */
    val skipTimer = SplashCountDownTimer()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /**
         * Write the check here if the ad free offer days have passed or not.
         * Get the difference in hours between purchase time and current time.
         * If the diff in hours is > then days in ads free query, then set is purchased to false and persist it.
         */
        PreferenceManager.getDefaultSharedPreferences(this).let {
            // A value of 0 means there is no active ads-free period, and it is reset to 0 when the
            // period ends.
            val purchaseTime =
                it.getLong("ads_free_purchase_time_key", 0)

            val days =
                it.getInt("ads_free_days_key", 1)
            // The allowed length in hours; if no value is stored, days defaults to 1, giving 24.
            val hours = days * 24

            if (it.contains("ads_free_purchase_time_key") && purchaseTime > 0) {
                val cal = Calendar.getInstance()
                val currentDate = cal.time
                val purchaseDate = Date(purchaseTime)
                val diff = currentDate.time - purchaseDate.time
                // Splits the elapsed time into whole days and leftover hours. For example, 50
                // hours elapsed gives diffDays 2, a remainder of 2 hours in ms, and diffHours 2.
                val diffDays = (diff / (1000 * 60 * 60 * 24)).toInt()
                val hoursRemainder = diff - (diffDays * (1000L * 60 * 60 * 24))
                var diffHours = (hoursRemainder / (1000 * 60 * 60)).toInt()
                val minutesRemainder = hoursRemainder - (diffHours * (1000 * 60 * 60))
                val diffMinutes = (minutesRemainder / (1000 * 60)).toInt()

                if (diffHours < 0)
                    diffHours *= -1

                // Continuing the example: totalHours is 50. With days stored as 2 the limit is 48,
                // and 50 >= 48 ends the period.
                val totalHours = diffDays*24 + diffHours
                Timber.d("======= Hours:: $totalHours")

                if(totalHours >= hours )
                {
                    // Clears both keys. apply() updates the in-memory preferences at once, so the
                    // premium check further down in onCreate already sees false.
                    it.edit().putLong("ads_free_purchase_time_key", 0).apply()
                    it.edit().putBoolean(getString(R.string.is_premium), false).apply()
                }
            }
        }

        // Load the splash interstitial ad
        viewModel.repo.also { repo ->
            Timber.d("app initiated")
            // Requested before any early return, so it starts loading on every launch. Once
            // fetched, repo.onSplashInterAdFetched runs.
            repo.context.loadInterstitial(
                unitId = ADUnitPlacements.SPLASH_INTER_AD,
                adLoadCallback = { repo.onSplashInterAdFetched() },
                remoteConfigKey = "wa_ss_is_splash_inter"
            )
        }

        if (viewModel.isAccepted) {

            // runCatching turns any exception from the connectivity query into null, and the check
            // below treats null as not connected.
            val isConnected = runCatching {
                val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                connectivityManager?.let {
                    // Below API 23, the active network must be connected and of Wi-Fi or mobile
                    // type. From API 23, the active network's capabilities must include a Wi-Fi or
                    // cellular transport. Any other network counts as not connected.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        it.activeNetworkInfo?.run {
                            isConnected && (type == ConnectivityManager.TYPE_WIFI || type == ConnectivityManager.TYPE_MOBILE)
                        } ?: run {
                            false
                        }
                    } else {
                        it.activeNetwork?.run {
                            (it.getNetworkCapabilities(this))?.run {
                                hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || hasTransport(
                                    NetworkCapabilities.TRANSPORT_CELLULAR
                                )
                            } ?: run {
                                false
                            }
                        } ?: run {
                            false
                        }
                    }
                }
            }.getOrNull()

            // Here isConnected is false or null when offline. The return leaves onCreate before
            // setContentView, so no layout, ad observer or status observer is set up.
            if (isConnected != true || PreferenceManager.getDefaultSharedPreferences(this).getBoolean(
                    getString(R.string.is_premium), false
                )
            ) {
                StatusUtils.startMainActivity(this, false, 1)
                return
            }
        }

        // Reached when the terms are not yet accepted, or when they are accepted and the user is
        // connected and not premium.
        setContentView(R.layout.ac_splash)

        if (viewModel.isAccepted) {
            // In the accepted state the disclaimer is hidden and loading is shown. The countdown
            // itself is started by onResume.
            findViewById<Group>(R.id.group_disclaimer_items).visibility = View.INVISIBLE
            findViewById<LottieAnimationView>(R.id.anim_loading).visibility = View.VISIBLE
            viewModel.repo.serviceStatusLive?.observe(this, SplashStatusObserver<Any>(this))
        } else {
            // Makes the links in the privacy-policy text tappable.
            findViewById<AppCompatTextView>(R.id.tv_privacy_policy).movementMethod =
                LinkMovementMethod.getInstance()

            findViewById<AppCompatButton>(R.id.btn_start).setOnClickListener {
                // Without every storage permission, the permission dialog is shown. Its outcome
                // returns through onRequestPermissionsResult or onActivityResult.
                if (!StatusUtils.allPermissionsGranted(this, *StoragePermissions.storagePermissions))
                    StatusUtils.showPermissionDialog(this@SplashActivity)
                else {
                    onTermsAccepted()
                }
            }
        }

        // Get Splash Native Ad Design Property Here
        val design = StatusUtils.getIntRemotely("wa_ss_splash_native_design")
        // Remote values are read once at creation and may be null.
        val mediaRatio = StatusUtils.getIntRemotely("wa_ss_splash_native_media_ratio")
        viewModel.repo.fetchDoneLive.observe(this, Observer<Boolean> {
            val view = findViewById<FrameLayout>(R.id.fl_ad_container_splash)
            // Only a design value of 0 selects layout one; null or any other value selects layout
            // two.
            val layout = if (design != null && design == 0)
                R.layout.ad_unified_splash_one
            else
                R.layout.ad_unified_splash_two

            // Sets the ratio on the shared placement object only when a remote value exists;
            // otherwise the earlier value is kept.
            ADUnitPlacements.SPLASH_NATIVE_AD.run {
                mediaRatio?.let {
                    mediaAspectRatio = it
                }
            }

            // Runs on every emission of fetchDoneLive, whatever the Boolean value. A loaded ad is
            // handed to SplashAdCallback.
            NativeAdHelper.loadNativeAd(
                this,
                frameLayout = view,
                layout = layout,
                unitId = ADUnitPlacements.SPLASH_NATIVE_AD,
                mmLoadedListener = { SplashAdCallback(this@SplashActivity).invoke(nativeAd) },
                configKey = "wa_ss_is_splash_native"
            )
        })
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 50006 is handled. If any requested permission was refused, the dialog
        // is shown again; otherwise the flow continues as a granted Start tap would.
        if (requestCode == 50006) {
            if (!StatusUtils.allPermissionsGranted(this, *permissions)) {
                StatusUtils.showPermissionDialog(this@SplashActivity)
            } else if (requestCode == 50006) {
                onTermsAccepted()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
        // Cancelling stops the ticks and prevents onFinish from firing in the background.
        skipTimer.cancel()
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        // For users who have not accepted, the countdown waits until onTermsAccepted starts it
        // directly.
        if (viewModel.isAccepted) {
            skipTimer.start()
        }
    }

    /**
     * Puts the screen into the accepted state in place, with the same view changes and status
     * observer as the accepted branch of onCreate. It also starts the timer itself instead of
     * waiting for onResume.
     */
    private fun onTermsAccepted() {
        viewModel.repo.prefs.set("is_accepted_key", true)
        AdsHelper.logEvent(this, "terms_accepted")
        findViewById<Group>(R.id.group_disclaimer_items).visibility = View.INVISIBLE
        findViewById<LottieAnimationView>(R.id.anim_loading).visibility = View.VISIBLE
        skipTimer.start()
        viewModel.repo.serviceStatusLive?.observe(this, SplashStatusObserver<Any>(this))

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // When coming back from another screen with all storage permissions now granted, this
        // simulates a Start tap, which leads to onTermsAccepted.
        if (StatusUtils.allPermissionsGranted(this, *StoragePermissions.storagePermissions)) {
            findViewById<AppCompatButton>(R.id.btn_start).performClick()
        }
    }
}
