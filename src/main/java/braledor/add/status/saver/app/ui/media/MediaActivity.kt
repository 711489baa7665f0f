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
import braledor.add.status.saver.app.core.ext.setUpToolbar
import braledor.add.status.saver.app.ui.adapter.MediaPagerAdapter
import braledor.add.status.saver.app.ui.liveStatus.Status

import ads.tools.units.AdUnit
import ads.tools.units.loadNativeAd
import ads.tools.util.isAdFree
import ads.tools.util.isEnabledRemotely
import ads.tools.util.loadBannerLayout
import ads.tools.util.loadBannerView
import ads.tools.util.logEvent
import unnamed.MediaActionClickListener
import logging.util.log

import com.bogdwellers.pinchtozoom.view.ImageViewPager
import com.dev.streams.adsmanager.ADUnitPlacements
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Opens one page per status from the intent extras and shows the ad slots for this screen.
 */
class MediaActivity : AppCompatActivity() {

    var pagerAdapter: MediaPagerAdapter? = null

    companion object {
        const val defaultPosition = 0
    }

    private val viewModel: DetailViewModel by viewModel()

    /**
     * Lazy because the intent is only available once the activity exists; falls back to the first
     * page.
     */
    private val initialPosition: Int by lazy {
        intent.getIntExtra("position_key", defaultPosition)
    }

    /**
     * Any failure, such as a missing extra (Gson returns null for null input) or malformed JSON,
     * yields an empty list instead of crashing.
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
        BackPressTracker.onBack()

        // Show the back interstitial only when it is already loaded
        val repository = viewModel.repository
        val backInterAd = repository.backInterAd
        log("isLoaded onBackMediaInter ${backInterAd.isLoaded()}")
        // isLoaded is checked first so showAd is never called on an unloaded ad; the impression is
        // logged only when showAd reports success.
        if (backInterAd.isLoaded() && backInterAd.showAd(repository.adHost, true)) {
            logEvent(this, "media_back_inter_impr")
        }

        logEvent(
            this,
            "onback_media",
            "onBack pressed"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.ac_media_detail)
        setUpToolbar(findViewById<Toolbar>(R.id.toolbar), true)

        // The adapter gets its own copy, so later changes to statusList do not reach the pager.
        pagerAdapter = MediaPagerAdapter(supportFragmentManager).apply {
            pages = ArrayList(statusList)
        }.also {
            it.notifyDataSetChanged()
        }

        findViewById<ImageViewPager>(R.id.vp_status).apply {
            adapter = pagerAdapter
            setCurrentItem(initialPosition, false)
        }

        // The first item decides the mode for the whole screen. An empty list counts as not
        // gallery, so delete is hidden and save stays visible.
        if (statusList.getOrNull(0)?.isGalleryItem() == true) {
            findViewById<AppCompatButton>(R.id.btn_save).visibility = View.GONE
        } else {
            findViewById<AppCompatButton>(R.id.btn_delete).visibility = View.GONE
        }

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
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val context: Context = this@MediaActivity
                    val positiveListener = DeleteStatusListener(this)
                    val negativeListener = CancelDeleteListener

                    val message = context.getString(R.string.delete_consent)
                    val positiveText = context.getString(R.string.delete)
                    val negativeText: String? = context.getString(R.string.cancel)

                    // Ask for consent before deleting the status
                    val builder = AlertDialog.Builder(context)
                    // Not cancelable, so the dialog closes only through one of its buttons.
                    builder.setMessage(message).setCancelable(false).setPositiveButton(positiveText, positiveListener)
                    if (negativeText != null) {
                        builder.setNegativeButton(negativeText, negativeListener)
                    }
                    val alert = builder.create()
                    alert.show()

                    // getOrNull keeps an out-of-range page from throwing; the event then carries
                    // the text "null".
                    logEvent(
                        this@MediaActivity,
                        "btn_delete", "${statusList.getOrNull(findViewById<ImageViewPager>(R.id.vp_status).currentItem)?.type}"
                    )
                }
            })
        }

        if (isEnabledRemotely("wa_ss_is_media_bottom_banner")) {
            findViewById<FrameLayout>(R.id.fl_banner_container_media_screen).apply {
                val adUnit = AdUnit.BANNER_AD
                if (isAdFree(context)) {
                    visibility = View.GONE
                } else {
                    // Ordinals 0 and 2 load a banner view and 1 and 3 a banner layout; any other
                    // ordinal loads nothing.
                    when (adUnit.type.ordinal) {
                        0, 2 -> loadBannerView(adUnit)
                        1, 3 -> loadBannerLayout(adUnit)
                    }
                }
            }
        }

        loadNativeAd(
            this,
            adContainer = findViewById<FrameLayout>(R.id.fl_native_container_media_screen),
            layout = R.layout.ad_unified_media_bottom,
            dropKey = ADUnitPlacements.MEDIA_BOTTOM_NATIVE_AD,
            actionOnLoad = {
                logEvent(this@MediaActivity, "media_native", " Loaded")
            },
            sharedPrefKey = "wa_ss_is_media_bottom_native"
        )
    }
}
