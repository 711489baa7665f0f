package braledor.add.status.saver.app.ui.liveStatus

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.preference.PreferenceManager
import androidx.viewpager.widget.ViewPager
import app.ads.AdsHelper
import app.log.AppLog
import app.status.scan.StatusRepository
import app.statussaver.util.StatusUtils
import app.ui.liveStatus.support.MainPageChangeListener
import app.ui.liveStatus.support.NavItemSelectedListener
import app.ui.liveStatus.support.PageInfoModel
import app.ui.liveStatus.support.PageInfos
import braledor.add.status.saver.R
import braledor.add.status.saver.app.ui.settings.SettingsFragment
import com.dev.streams.adsmanager.ADUnitPlacements
import com.dev.streams.adsmanager.InterAdPair
import com.dev.streams.adsmanager.loadInterstitial
import com.google.android.material.bottomnavigation.BottomNavigationView
import o.c.a.a.a.e
import org.koin.android.ext.android.get
import unnamed.ClickActionListener
import unnamed.DeferredAction
import unnamed.InterAdPairCallback
import java.io.File

/**
 * The main screen: a page per status folder that is there (the WhatsApp one always), the Saved
 * page and Settings, in PageInfos order, with a bottom navigation item for each.
 */
class MainActivity : AppCompatActivity() {

    /** The exit interstitial, shown when the screen closes. */
    @JvmField
    var exitInterAd = InterAdPair()

    /** The remove-ads purchase goes through it. */
    @JvmField
    var billingProcessor: e? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ac_main)
        StatusUtils.setUpToolbar(this, findViewById<Toolbar>(R.id.toolbar), intent.getBooleanExtra("settings_key", false))

        val navView = findViewById<BottomNavigationView>(R.id.nav_view)
        val pages = visiblePages(navView.maxItemCount)
        pages.forEachIndexed { index, page ->
            navView.menu.add(Menu.NONE, page.pageId, index, page.title).setIcon(page.icon)
        }
        findViewById<ViewPager>(R.id.vp_main).apply {
            offscreenPageLimit = pages.size
            adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getCount() = pages.size
                override fun getItem(position: Int) = createPage(pages[position])
            }
            addOnPageChangeListener(MainPageChangeListener(this@MainActivity))
        }
        navView.setOnNavigationItemSelectedListener(NavItemSelectedListener(this, pages))

        val repository: StatusRepository = get()
        billingProcessor = e(this, object : e.a {
            override fun a(productId: String) {
                DeferredAction(3, repository).invoke()
            }

            override fun b(code: Int, error: Throwable?) {
                AppLog.log("billing error $code $error")
                Toast.makeText(this@MainActivity, R.string.purchase_failed, Toast.LENGTH_SHORT).show()
            }
        }).also { repository.ads = it }

        loadInterAds(repository)
    }

    /** The folder pages that are there (the default one always), then the Saved and Settings pages, as many as the navigation holds. */
    private fun visiblePages(maxCount: Int): ArrayList<PageInfoModel> {
        val pages = ArrayList(PageInfos.pages.filter {
            it.isDefault || it.isGallery || it.isSettings || File(it.getFullPath(this) ?: "").isDirectory
        })
        while (pages.size > maxCount) {
            pages.remove(pages.last { it.path != null && !it.isDefault })
        }
        return pages
    }

    private fun createPage(page: PageInfoModel): Fragment =
        if (page.isSettings) SettingsFragment()
        else LiveStatusFragment().apply {
            arguments = Bundle().apply {
                putString("status_path_key", page.getFullPath(this@MainActivity))
                putBoolean("is_gallery_key", page.isGallery)
            }
        }

    /** The interstitials of this screen (exit) and of the media screen (after a save, on back). */
    private fun loadInterAds(repository: StatusRepository) {
        loadInter(ADUnitPlacements.EXIT_INTER_AD, "wa_ss_is_exit_inter", "wa_ss_exit_inter_priority", false, InterAdPairCallback(3, this))
        loadInter(ADUnitPlacements.INTER_ON_ACTION_AD, "wa_ss_is_media_inter", "wa_ss_media_inter_priority", true, InterAdPairCallback(1, repository))
        loadInter(ADUnitPlacements.INTER_ON_BACK_MEDIA_AD, "wa_ss_is_back_media_inter", "wa_ss_back_media_inter_priority", true, InterAdPairCallback(2, repository))
    }

    /** Loads the placement's interstitial, with its remote priority, when its remote flag is on. */
    private fun loadInter(unit: ADUnitPlacements.Placement, flagKey: String, priorityKey: String, reload: Boolean, callback: InterAdPairCallback) {
        AdsHelper.getPriorityRemotely(priorityKey)?.let { unit.priority = it }
        loadInterstitial(unitId = unit, shouldReload = reload, adLoadCallback = { callback.invoke(it) }, remoteConfigKey = flagKey)
    }

    /** A Facebook share of the app (remove-ads offer, request 4350) that comes back OK gives the remote number of days without ads. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 4350 && resultCode == RESULT_OK) {
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putBoolean(getString(R.string.is_premium), true)
                .putLong("ads_free_purchase_time_key", System.currentTimeMillis())
                .putInt("ads_free_days_key", StatusUtils.getIntRemotely("wa_ss_remove_ads_fb_days") ?: 1)
                .apply()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_direct_chat) {
            ClickActionListener(0, this).onClick(findViewById(R.id.toolbar))
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /** Asks before leaving (with a rating) until the user has rated; then leaves at once. */
    override fun onBackPressed() {
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("is_rated_before", false)) {
            finish()
        } else {
            DeferredAction(4, this).invoke()
        }
    }

    override fun finish() {
        exitInterAd.showAd(this)
        super.finish()
    }
}
