/*
 * Drives MediaActivity. The activity gets a Gson JSON list of statuses and a start position in its
 * intent extras, and shows one DetailFragment per status in an ImageViewPager. Helpers write image
 * files into the status or saved folder, open the activity through an ActivityController, find a
 * status's fragment, and register fake share targets in the package manager. The tests check
 * paging and zoom, video playback, the repost and share intents, the duplicate and rating-prompt
 * rules of save, confirmed deletion of saved items, ad containers and premium, and a malformed or
 * missing list.
 */
package braledor.add.status.saver

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.VideoView
import androidx.appcompat.app.AlertDialog
import app.media.delete.DetailFragment
import braledor.add.status.saver.TestSupport.app
import braledor.add.status.saver.TestSupport.events
import braledor.add.status.saver.TestSupport.idle
import braledor.add.status.saver.TestSupport.prefs
import braledor.add.status.saver.TestSupport.savedFolder
import braledor.add.status.saver.TestSupport.statusFolder
import braledor.add.status.saver.TestSupport.writeFile
import braledor.add.status.saver.TestSupport.writeImage
import braledor.add.status.saver.app.ui.liveStatus.Status
import braledor.add.status.saver.app.ui.liveStatus.StatusType
import braledor.add.status.saver.app.ui.media.MediaActivity
import com.bogdwellers.pinchtozoom.ImageMatrixTouchHandler
import com.bogdwellers.pinchtozoom.view.ImageViewPager
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVideoView
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MediaScreenTest {

    @After
    fun tearDown() = stopKoin()

    /**
     * setup() takes the activity through create, start and resume, and idle() then runs the
     * main-thread work queued on the way.
     */
    private fun open(statuses: List<Status>, position: Int): ActivityController<MediaActivity> {
        // the repository (and the remote config defaults) exist from the app's start on
        TestSupport.repository()
        val intent = Intent(app, MediaActivity::class.java)
            .putExtra("position_key", position)
            .putExtra("status_list_key", Gson().toJson(statuses))
        return Robolectric.buildActivity(MediaActivity::class.java, intent).setup().also { idle() }
    }

    private fun pager(activity: MediaActivity) = activity.findViewById<ImageViewPager>(R.id.vp_status)

    /**
     * Fragments are matched on their lazily loaded status, so Status equality decides which page
     * is found; first() throws if none matches.
     */
    private fun page(activity: MediaActivity, status: Status) = activity.supportFragmentManager.fragments
        .filterIsInstance<DetailFragment>().first { it.statusLazy.value == status }

    /**
     * Each name becomes an image file in the status folder; gallery is passed as the third Status
     * argument.
     */
    private fun images(vararg names: String, gallery: Boolean = false) =
        names.map { Status(writeImage(statusFolder(), it).path, StatusType.IMAGE, gallery) }

    /**
     * Registers an activity named <package>.Share that accepts ACTION_SEND for the given MIME
     * type, so the package manager lists that package as a share target.
     */
    private fun acceptShares(packageName: String, type: String) {
        val component = ComponentName(packageName, "$packageName.Share")
        shadowOf(app.packageManager).addActivityIfNotPresent(component)
        val filter = IntentFilter(Intent.ACTION_SEND, type).apply { addCategory(Intent.CATEGORY_DEFAULT) }
        shadowOf(app.packageManager).addIntentFilterForActivity(component, filter)
    }

    /**
     * Asserts that a chooser was started, so a direct start fails here, then unwraps the intent it
     * carries.
     */
    private fun sharedIntent(): Intent {
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }

    @Test
    fun opensOnTheTappedStatusSwipesAndZoomsLoadedImages() {
        val statuses = images("a.jpg", "b.jpg", "c.jpg")
        val activity = open(statuses, 1).get()
        assertEquals(1, pager(activity).currentItem)
        pager(activity).currentItem = 2
        idle()
        assertEquals(2, pager(activity).currentItem)

        val image = page(activity, statuses[2]).requireView().findViewById<ImageView>(R.id.iv_detail)
        val end = System.currentTimeMillis() + 10_000
        // Polls every 50 ms, idling the main looper each time, for up to 10 s, until a touch
        // listener is attached once the image has loaded.
        while (shadowOf(image).onTouchListener == null && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            idle()
        }
        assertTrue(shadowOf(image).onTouchListener is ImageMatrixTouchHandler)
    }

    @Test
    fun videoPagePlaysWithControlsAndPausesWhenLeft() {
        val video = Status(writeFile(statusFolder(), "v.mp4").path, StatusType.VIDEO)
        val controller = open(listOf(video) + images("x.jpg"), 0)
        val view = page(controller.get(), video).requireView().findViewById<VideoView>(R.id.vv_detail)
        assertEquals(View.VISIBLE, view.visibility)
        // A video page starts playing on its own when shown.
        assertEquals(ShadowVideoView.START, shadowOf(view).currentVideoState)

        pager(controller.get()).currentItem = 1
        idle()
        // Moving to the next page pauses the video rather than stopping it.
        assertEquals(ShadowVideoView.PAUSE, shadowOf(view).currentVideoState)
    }

    @Test
    fun repostGoesToTheChatAppAndShareToTheChooser() {
        TestSupport.alignExternalStorage()
        // com.whatsapp is installed and both packages accept image shares, so repost has its
        // package to target and the chooser has more than one choice.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.whatsapp"
            applicationInfo = ApplicationInfo().apply { packageName = "com.whatsapp"; enabled = true }
        })
        acceptShares("com.example.share", "image/*")
        acceptShares("com.whatsapp", "image/*")
        val activity = open(images("r.jpg"), 0).get()

        activity.findViewById<View>(R.id.btn_repost).performClick()
        val repost = sharedIntent()
        assertEquals("com.whatsapp", repost.`package`)
        assertEquals("image/*", repost.type)
        @Suppress("DEPRECATION")
        assertEquals(app.packageName, (repost.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))!!.authority)
        // Repost sends the image without text; share, below, adds save_your_friends_status text
        // and fixes no package.
        assertFalse(repost.hasExtra(Intent.EXTRA_TEXT))

        activity.findViewById<View>(R.id.btn_share).performClick()
        val share = sharedIntent()
        assertNull(share.`package`)
        assertEquals(activity.getString(R.string.save_your_friends_status), share.getStringExtra(Intent.EXTRA_TEXT))
        assertTrue(events().contains("btn_share"))
    }

    @Test
    fun saveCopiesIntoTheSaveFolderOnce() {
        val status = images("keep.jpg")
        val activity = open(status, 0).get()
        activity.findViewById<View>(R.id.btn_save).performClick()
        // The copy keeps the original file name inside the saved folder.
        val copy = File(savedFolder(), "keep.jpg")
        assertTrue(copy.exists())
        assertEquals(activity.getString(R.string.saved), ShadowToast.getTextOfLatestToast())

        // Changing the copy and saving again shows that a second save leaves an existing file as
        // it is and only shows already_exists.
        copy.writeText("changed")
        activity.findViewById<View>(R.id.btn_save).performClick()
        assertEquals(activity.getString(R.string.already_exists), ShadowToast.getTextOfLatestToast())
        assertEquals("changed", copy.readText())
    }

    @Test
    fun everyTenthSaveAsksForARating() {
        // With 9 stored saves, the first click shows no dialog and the next one shows the rating
        // dialog, so the prompt depends on the count kept in save_clicks_count.
        prefs.edit().putInt("save_clicks_count", 9).apply()
        val activity = open(images("n.jpg"), 0).get()
        activity.findViewById<View>(R.id.btn_save).performClick()
        assertNull(ShadowDialog.getLatestDialog())
        activity.findViewById<View>(R.id.btn_save).performClick()
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.exit_rating_bar))
    }

    @Test
    fun savedStatusesOfferDeleteWithConsent() {
        val saved = listOf("s1.jpg", "s2.jpg").map { Status(writeImage(savedFolder(), it).path, StatusType.IMAGE, true) }
        val controller = open(saved, 0)
        val activity = controller.get()
        // For statuses passed with true as the third argument, save is hidden and delete is shown.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.btn_save).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btn_delete).visibility)

        activity.findViewById<View>(R.id.btn_delete).performClick()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertTrue(File(saved[0].path).exists())
        assertEquals(2, activity.pagerAdapter!!.count)

        activity.findViewById<View>(R.id.btn_delete).performClick()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming deletes the file and drops its page; the activity stays open while a page
        // remains, and deleting the last page finishes it.
        idle()
        assertFalse(File(saved[0].path).exists())
        assertEquals(1, activity.pagerAdapter!!.count)
        assertFalse(activity.isFinishing)

        activity.findViewById<View>(R.id.btn_delete).performClick()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(activity.isFinishing)

        // a status whose file is not removed (a folder that still holds a file) stays
        val held = File(savedFolder(), "held.jpg").apply { mkdirs(); File(this, "x").writeText("x") }
        val kept = open(listOf(Status(held.path, StatusType.IMAGE, true)), 0).get()
        kept.findViewById<View>(R.id.btn_delete).performClick()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // Deleting a non-empty directory fails, so the page count stays at 1 and the activity
        // keeps running.
        assertTrue(held.exists())
        assertEquals(1, kept.pagerAdapter!!.count)
        assertFalse(kept.isFinishing)
    }

    @Test
    fun backLeavesAndAdSlotsHideForPremium() {
        val activity = open(images("b.jpg"), 0).get()
        // The native ad container starts hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.fl_native_container_media_screen).visibility)
        // Back finishes at once, with no exit dialog, and logs onback_media.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        assertTrue(events().contains("onback_media"))

        // Setting the is_premium preference before opening hides the banner container.
        prefs.edit().putBoolean(app.getString(R.string.is_premium), true).apply()
        val premium = open(images("p.jpg"), 0).get()
        assertEquals(View.GONE, premium.findViewById<View>(R.id.fl_banner_container_media_screen).visibility)
    }

    @Test
    fun aMalformedOrMissingListOpensEmpty() {
        // Neither an unparsable JSON string nor a missing extra crashes the activity; both leave
        // statusList empty, and with nothing shown the delete button stays hidden.
        val broken = Intent(app, MediaActivity::class.java).putExtra("status_list_key", "{not json")
        assertEquals(0, Robolectric.buildActivity(MediaActivity::class.java, broken).setup().get().statusList.size)
        val missing = Intent(app, MediaActivity::class.java)
        val activity = Robolectric.buildActivity(MediaActivity::class.java, missing).setup().get()
        assertEquals(0, activity.statusList.size)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.btn_delete).visibility)
    }
}
