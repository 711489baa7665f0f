/*
 * Shows a swipeable pager of statuses that arrive in the launching intent as a JSON list, opened
 * at the page index carried in the same intent. onCreate builds MediaPagerAdapter from statusList
 * and uses the first status to choose whether the save or the delete button stays visible. Repost,
 * share and save share MediaActionClickListener, told apart only by index, while delete first asks
 * for consent in a dialog. The repository behind DetailViewModel supplies the back-press
 * interstitial, and banner and native ads load in onCreate subject to remote flags and premium
 * status.
 */
package braledor.add.status.saver.app.ui.media

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar

import braledor.add.status.saver.R
import braledor.add.status.saver.app.ui.adapter.MediaPagerAdapter
import braledor.add.status.saver.app.ui.liveStatus.Status

import app.ads.AdsHelper
import app.ads.listener.NativeAdHelper
import app.log.AppLog
import app.media.delete.DeleteStatusListener
import app.media.delete.DetailViewModel
import app.media.delete.DismissClickListener
import app.statussaver.util.StatusUtils
import unnamed.MediaActionClickListener

import com.bogdwellers.pinchtozoom.view.ImageViewPager
import com.dev.streams.adsmanager.ADUnitPlacements
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import org.koin.androidx.viewmodel.ext.android.viewModel

class MediaActivity : AppCompatActivity() {

    /**
     * Set once in onCreate; null before that.
     */
    var pagerAdapter: MediaPagerAdapter? = null

    companion object {
        /**
         * Page index used when the intent has no "position_key" extra.
         */
        const val defaultPosition = 0
    }

    val viewModel: DetailViewModel by viewModel()

    /** The delete button's listener: the activity whose status DeleteStatusListener deletes. */
    abstract inner class DeleteClickListener : View.OnClickListener {
        // Captured so anonymous subclasses can reach the activity by a plain name, as the delete
        // click handler does when it reads the pager's current page.
        val activity: MediaActivity = this@MediaActivity
    }

    /**
     * Read lazily on first use in onCreate, so the intent is only touched once the activity
     * exists.
     */
    private val initialPosition: Int by lazy {
        intent.getIntExtra("position_key", defaultPosition)
    }

    /**
     * Any exception from reading or parsing the extra is caught and yields an empty list, so the
     * screen opens with no pages rather than crashing.
     */
    val statusList: ArrayList<Status> by lazy {
        try {
            val json = intent.getStringExtra("status_list_key")
            val type = object : TypeToken<List<Status>>() {}.type
            ArrayList<Status>(Gson().fromJson<List<Status>>(json, type))
        } catch (e: Throwable) {
            ArrayList<Status>()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()

        // Show the back interstitial only when it is already loaded
        val repository = viewModel.repo
        val backInterAd = repository.secondInterAd
        AppLog.log("isLoaded onBackMediaInter ${backInterAd.isLoaded}")
        // The impression event fires only when showAd also returns true, and the ad is shown with
        // the repository's context rather than this activity.
        if (backInterAd.isLoaded && backInterAd.showAd(repository.context, true)) {
            AdsHelper.logEvent(this, "media_back_inter_impr")
        }

        // Logged on every back press, whether or not an ad was shown.
        AdsHelper.logEvent(
            this,
            "onback_media",
            "onBack pressed"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.ac_media_detail)
        StatusUtils.setUpToolbar(this, findViewById<Toolbar>(R.id.toolbar), true)

        // The adapter receives its own copy of statusList, and notifyDataSetChanged runs after
        // items is assigned so the pager sees the filled list.
        pagerAdapter = MediaPagerAdapter(supportFragmentManager).apply {
            items = ArrayList(statusList)
        }.also {
            it.notifyDataSetChanged()
        }

        findViewById<ImageViewPager>(R.id.vp_status).apply {
            adapter = pagerAdapter
            // false jumps straight to initialPosition without a scroll animation.
            setCurrentItem(initialPosition, false)
        }

        // Only the first status decides for the whole list: a gallery item hides save, anything
        // else hides delete. An empty list gives null, not true, so it hides delete.
        if (statusList.getOrNull(0)?.isGalleryItem() == true) {
            findViewById<AppCompatButton>(R.id.btn_save).visibility = View.GONE
        } else {
            findViewById<AppCompatButton>(R.id.btn_delete).visibility = View.GONE
        }

        // Repost, share and save each get their own MediaActionClickListener holding the activity
        // and an index of 0, 1 and 2 respectively.
        findViewById<AppCompatButton>(R.id.btn_repost).apply {
            setOnClickListener(
                MediaActionClickListener(
                    0,
                    this@MediaActivity,
                )
            )
        }

        findViewById<AppCompatButton>(R.id.btn_share).apply {
            setOnClickListener(
                MediaActionClickListener(
                    1,
                    this@MediaActivity,
                )
            )
        }

        findViewById<AppCompatButton>(R.id.btn_save).apply {
            setOnClickListener(
                MediaActionClickListener(
                    2,
                    this@MediaActivity,
                )
            )
        }

        findViewById<AppCompatButton>(R.id.btn_delete).apply {
            setOnClickListener(object : DeleteClickListener() {
                override fun onClick(v: View) {
                    val context: Context = this@MediaActivity
                    val positiveListener = DeleteStatusListener(this)
                    val negativeListener = DismissClickListener.instance

                    val message = context.getString(R.string.delete_consent)
                    val positiveText = context.getString(R.string.delete)
                    val negativeText: String? = context.getString(R.string.cancel)

                    // Ask for consent before deleting the status
                    val builder = AlertDialog.Builder(context)
                    // setCancelable(false) stops back presses and outside touches from closing the
                    // dialog, so only its buttons dismiss it.
                    builder.setMessage(message).setCancelable(false).setPositiveButton(positiveText, positiveListener)
                    if (negativeText != null) {
                        builder.setNegativeButton(negativeText, negativeListener)
                    }
                    builder.create().show()

                    // Logs the type of the status on the page currently shown; an index outside
                    // statusList logs the text "null".
                    AdsHelper.logEvent(
                        this@MediaActivity,
                        "btn_delete", "${statusList.getOrNull(activity.findViewById<ImageViewPager>(R.id.vp_status).currentItem)?.type}"
                    )
                }
            })
        }

        // The banner is only considered when the remote flag is on; premium users get the
        // container hidden instead of an ad.
        if (AdsHelper.isEnabledRemotely("wa_ss_is_media_bottom_banner")) {
            findViewById<FrameLayout>(R.id.fl_banner_container_media_screen).apply {
                val adUnit = ADUnitPlacements.BANNER_AD
                if (AdsHelper.checkIfPremium(context)) {
                    visibility = View.GONE
                } else {
                    // The priority ordinal picks the network: 0 and 2 go to loadBannerAdAM, 1 and
                    // 3 go to loadBannerAdFB, and any other ordinal loads nothing.
                    when (adUnit.priority.ordinal) {
                        0, 2 -> AdsHelper.loadBannerAdAM(this, adUnit)
                        1, 3 -> AdsHelper.loadBannerAdFB(this, adUnit)
                    }
                }
            }
        }

        // Requested on every onCreate with no premium check here; the config key is handed to
        // NativeAdHelper, and the loaded callback only logs an event.
        NativeAdHelper.loadNativeAd(
            this,
            frameLayout = findViewById<FrameLayout>(R.id.fl_native_container_media_screen),
            layout = R.layout.ad_unified_media_bottom,
            unitId = ADUnitPlacements.MEDIA_BOTTOM_NATIVE_AD,
            mmLoadedListener = {
                AdsHelper.logEvent(this@MediaActivity, "media_native", " Loaded")
            },
            configKey = "wa_ss_is_media_bottom_native"
        )
    }
}
