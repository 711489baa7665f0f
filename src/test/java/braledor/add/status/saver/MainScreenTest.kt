/*
 * Exercises MainActivity as a whole. The tests cover which pages the pager and bottom navigation
 * show for the status folders present, and how the selected nav item and the pager position follow
 * each other. They also cover the direct-chat menu action, the toolbar icon, and the exit dialog
 * with its rating bar and the interstitial and billing state. Folders are created through
 * TestSupport before startMain. The exit tests depend on the is_rated_before preference: once a
 * rating is submitted, back finishes the activity without asking. The tap helper sends a down/up
 * pair at a chosen fraction of a view's width.
 */
package braledor.add.status.saver

import android.content.DialogInterface
import android.content.Intent
import android.widget.ImageButton
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import app.rating.DirectChatDialog
import app.ui.liveStatus.support.PageInfos
import braledor.add.status.saver.TestSupport.app
import braledor.add.status.saver.TestSupport.events
import braledor.add.status.saver.TestSupport.idle
import braledor.add.status.saver.TestSupport.startMain
import braledor.add.status.saver.TestSupport.statusFolder
import braledor.add.status.saver.app.ui.liveStatus.LiveStatusFragment
import braledor.add.status.saver.app.ui.liveStatus.MainActivity
import braledor.add.status.saver.app.ui.settings.SettingsFragment
import braledor.add.status.saver.app.widgets.SimpleRatingBar
import com.dev.streams.adsmanager.InterAdPair
import com.facebook.ads.InterstitialAd
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    @After
    fun tearDown() = stopKoin()

    private fun pager(activity: MainActivity) = activity.findViewById<ViewPager>(R.id.vp_main)
    private fun nav(activity: MainActivity) = activity.findViewById<BottomNavigationView>(R.id.nav_view)

    @Test
    fun pagesOfThePresentFoldersSavedAndSettingsWithTheirItems() {
        statusFolder()
        // With the main and business folders present, the pager holds 4 pages: WhatsApp, business,
        // Saved and Settings; pages 2 and 3 are left out.
        File(PageInfos.pages[1].getFullPath(app)!!).mkdirs()
        val activity = startMain().get()
        val adapter = pager(activity).adapter!!
        assertEquals(4, adapter.count)
        val titles = (0 until nav(activity).menu.size()).map { nav(activity).menu.getItem(it).title.toString() }
        assertEquals(listOf("WhatsApp", "WA Business", "Saved", "Settings"), titles)
        assertNotNull(nav(activity).menu.getItem(0).icon)

        val fragments = activity.supportFragmentManager.fragments
        // The business fragment is matched by status path, since the fragment list has no fixed
        // order.
        val business = fragments.filterIsInstance<LiveStatusFragment>().first { it.statusPath == PageInfos.pages[1].getFullPath(app) }
        assertFalse(business.isGallery)
        val saved = fragments.filterIsInstance<LiveStatusFragment>().first { it.isGallery }
        assertEquals(PageInfos.pages[4].getFullPath(app), saved.statusPath)
        assertTrue(fragments.any { it is SettingsFragment })
    }

    @Test
    fun bottomItemsAndSwipesStayInStep() {
        val activity = startMain().get()
        // Selecting page 5's item moves the pager to index 2, so pager positions count only the
        // pages shown, not the indices of PageInfos.pages.
        nav(activity).selectedItemId = PageInfos.pages[5].pageId
        assertEquals(2, pager(activity).currentItem)

        // Nav item ids are pageIds; swiping to position 1 selects page 4's item.
        pager(activity).currentItem = 1
        idle()
        assertEquals(PageInfos.pages[4].pageId, nav(activity).selectedItemId)
    }

    @Test
    fun directChatActionOpensTheDialog() {
        val activity = startMain().get()
        shadowOf(activity).clickMenuItem(R.id.action_direct_chat)
        assertTrue(ShadowDialog.getLatestDialog() is DirectChatDialog)
        // Opening the dialog also logs a direct_chat event.
        assertTrue(events().contains("direct_chat"))
    }

    @Test
    fun toolbarNavigationIconGoesBack() {
        // Built with settings_key set, the toolbar holds an ImageButton child; clicking it shows
        // an AlertDialog.
        val intent = Intent(app, MainActivity::class.java).putExtra("settings_key", true)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<ImageButton>().first().performClick()
        assertTrue(ShadowDialog.getLatestDialog() is AlertDialog)
    }

    @Test
    fun backShowsTheExitDialogWhoseExitFinishesAndCancelCloses() {
        val activity = startMain().get()
        activity.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.are_you_leaving), dialog.findViewById<android.widget.TextView>(R.id.tv_title)!!.text.toString())
        // The negative button only closes the dialog; the positive one below finishes the
        // activity.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(dialog.isShowing)
        assertFalse(activity.isFinishing)

        activity.onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aStarInTheExitDialogSubmitsTheRating() {
        val activity = startMain().get()
        activity.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val bar = dialog.findViewById<SimpleRatingBar>(R.id.exit_rating_bar)!!
        // Lets the dialog lay out, so the bar has a width before it is tapped.
        idle()
        // Tapping at 0.95 of the width lands on the fifth star; that sets the rating to 5, stores
        // is_rated_before and dismisses the dialog.
        tap(bar, 0.95f)
        assertEquals(5f, bar.rating)
        assertTrue(TestSupport.prefs.getBoolean("is_rated_before", false))
        assertFalse(dialog.isShowing)

        // once rated, back leaves at once
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun exitInterstitialSlotAndUnpaidBilling() {
        val activity = startMain().get()
        // the remote flag for the exit interstitial is off by default: nothing loaded
        assertFalse(activity.exitInterAd.isLoaded)
        // Invoked with a pair that holds only a Facebook InterstitialAd; the activity keeps that
        // ad in exitInterAd.interFB and logs exit_inter_FB.
        unnamed.InterAdPairCallback(3, activity).invoke(InterAdPair(null, InterstitialAd(activity, "id")))
        assertNotNull(activity.exitInterAd.interFB)
        assertTrue(events().contains("exit_inter_FB"))

        val billing = activity.billingProcessor!!
        assertFalse(billing.g())
        assertFalse(billing.e.b.containsKey(o.i.b.c.a.N(activity)))
    }

    companion object {
        /** Taps the view at that fraction of its width, in its middle. */
        fun tap(view: android.view.View, fraction: Float) {
            // For example, a 500px-wide view tapped at 0.95 gets x = 475, with y at half the
            // height.
            val x = view.width * fraction
            val y = view.height / 2f
            val time = android.os.SystemClock.uptimeMillis()
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
            // The up event repeats the down's point 10 ms later, so the view reads it as a tap
            // rather than a drag.
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 10, android.view.MotionEvent.ACTION_UP, x, y, 0))
        }
    }
}
