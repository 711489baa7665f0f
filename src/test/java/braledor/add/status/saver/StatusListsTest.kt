/*
 * Checks how status folders become the main screen's image and video lists. The live page lists
 * the chat app's status folder and follows file changes, and the saved page lists the save folder
 * and follows a newly chosen one. Other tests cover the grid and staggered list styles, the empty
 * view and its button, opening a status in the media screen, and the repository's listing rules.
 * The rest feed the list observer and the directory event handler directly, to check where ad
 * slots go and which folder events reload the list. Files are written with set modification times
 * because the lists are ordered by them.
 */
package braledor.add.status.saver

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.status.scan.StatusRepository
import app.ui.liveStatus.support.DirectoryEventHandler
import app.ui.liveStatus.support.LiveStatusViewModel
import braledor.add.status.saver.TestSupport.app
import braledor.add.status.saver.TestSupport.idle
import braledor.add.status.saver.TestSupport.prefs
import braledor.add.status.saver.TestSupport.waitFor
import braledor.add.status.saver.TestSupport.savedFolder
import braledor.add.status.saver.TestSupport.startMain
import braledor.add.status.saver.TestSupport.statusFolder
import braledor.add.status.saver.TestSupport.writeFile
import braledor.add.status.saver.TestSupport.writeImage
import braledor.add.status.saver.app.ui.liveStatus.LiveStatusFragment
import braledor.add.status.saver.app.ui.liveStatus.MainActivity
import braledor.add.status.saver.app.ui.liveStatus.Status
import braledor.add.status.saver.app.ui.liveStatus.StatusType
import braledor.add.status.saver.app.ui.media.MediaActivity
import braledor.add.status.saver.app.widgets.EmptyRecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.StatusListObserver
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StatusListsTest {

    @After
    fun tearDown() = stopKoin()

    /**
     * The pager holds two live-status fragments, told apart by isGallery: false for the status
     * folder page, true for the saved page. first() throws if the wanted one is missing.
     */
    private fun page(activity: MainActivity, gallery: Boolean) =
        activity.supportFragmentManager.fragments.filterIsInstance<LiveStatusFragment>().first { it.isGallery == gallery }

    private fun names(statuses: List<Status>) = statuses.map { File(it.path).name }

    @Test
    fun folderPageListsImagesAndVideosOldestFirst() {
        val folder = statusFolder()
        writeImage(folder, "new.jpg", 3_000_000)
        writeImage(folder, "old.jpg", 1_000_000)
        writeFile(folder, "clip.mp4", 2_000_000)
        writeFile(folder, "other.png")
        val fragment = page(startMain().get(), false)

        // Images and videos are split into separate adapters and each is ordered oldest first.
        // old.jpg, at 1,000,000 ms, comes before new.jpg at 3,000,000 ms, and other.png appears in
        // neither list.
        assertEquals(listOf("old.jpg", "new.jpg"), names(fragment.monetizedAdapter.getStatuses()))
        assertEquals(listOf("clip.mp4"), names(fragment.videoAdapter.items))
        val tabs = fragment.requireView().findViewById<TabLayout>(R.id.tl_status_type)
        assertEquals(listOf("Images", "Videos"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
    }

    @Test
    fun theListFollowsTheFolder() {
        val folder = statusFolder()
        writeImage(folder, "first.jpg")
        val fragment = page(startMain().get(), false)

        val added = writeImage(folder, "second.jpg")
        // The folder is watched on another thread, so the test polls until the list grows to two,
        // or until waitFor's time runs out. The next assertion then reports a timeout as a
        // failure.
        waitFor { fragment.monetizedAdapter.getStatuses().size == 2 }
        assertEquals(2, fragment.monetizedAdapter.getStatuses().size)

        added.delete()
        waitFor { fragment.monetizedAdapter.getStatuses().size == 1 }
        assertEquals(listOf("first.jpg"), names(fragment.monetizedAdapter.getStatuses()))
    }

    @Test
    fun savedPageListsTheSaveFolderAsGalleryItemsAndFollowsANewFolder() {
        writeImage(savedFolder(), "kept.jpg")
        val activity = startMain().get()
        val saved = page(activity, true)
        assertEquals(listOf("kept.jpg"), names(saved.monetizedAdapter.getStatuses()))
        // Every entry from the save folder is flagged as a gallery item, unlike the live page's
        // entries.
        assertTrue(saved.monetizedAdapter.getStatuses().all { it.isGalleryItem() })

        val other = File(app.cacheDir, "chosen").apply { mkdirs() }
        writeFile(other, "moved.mp4")
        // postValue delivers on the main looper, so the idle that follows is what lets the saved
        // page re-list the new folder.
        KoinJavaComponent.get<StatusRepository>(StatusRepository::class.java).selectedPath.postValue(other.path)
        idle()
        // A .mp4 in the new folder lands in the saved page's video list, also flagged as a gallery
        // item.
        assertEquals(listOf("moved.mp4"), names(saved.videoAdapter.items))
        assertTrue(saved.videoAdapter.items.single().isGalleryItem())
    }

    @Test
    fun listStyleSwitchRestylesBothListsAndStyledCellsTakeTheirImagesShape() {
        writeImage(statusFolder(), "tall.jpg", 1_000_000, 200, 300)
        writeImage(statusFolder(), "wide.jpg", 2_000_000, 300, 150)
        val fragment = page(startMain().get(), false)
        val images = fragment.requireView().findViewById<EmptyRecyclerView>(R.id.erv_images).getRecyclerView()
        val videos = fragment.requireView().findViewById<EmptyRecyclerView>(R.id.erv_videos).getRecyclerView()
        val cells = { (0 until images.childCount).mapNotNull { images.getChildAt(it).findViewById<ImageView>(R.id.image_view) } }
        assertTrue(images.layoutManager is GridLayoutManager)
        waitFor { cells().size == 2 && cells().all { it.drawable != null } }
        // In the plain grid each cell's container is one third of the list's height, whatever the
        // image's shape.
        assertTrue(cells().all { (it.parent as View).height == images.height / 3 })

        val style = app.getString(R.string.pref_list_style_key)
        prefs.edit().putBoolean(style, true).apply()
        idle()
        // Turning the style preference on switches both the image and video lists to staggered
        // layouts.
        assertTrue(images.layoutManager is StaggeredGridLayoutManager)
        assertTrue(videos.layoutManager is StaggeredGridLayoutManager)
        // tall.jpg is older, so it is first. The wait lasts until the images have loaded and the
        // first cell has grown taller than the second.
        waitFor { cells().size == 2 && cells()[0].height > cells()[1].height }
        val (tall, wide) = cells()
        // The 200×300 image gives a cell 1.5 times as high as wide, and the 300×150 image one half
        // as high, within 2 px.
        assertEquals(tall.width * 1.5f, tall.height.toFloat(), 2f)
        assertEquals(wide.width * 0.5f, wide.height.toFloat(), 2f)

        prefs.edit().putBoolean(style, false).apply()
        idle()
        // Turning the style back off restores a grid whose span sizes come from the status span
        // lookup.
        assertTrue((images.layoutManager as GridLayoutManager).spanSizeLookup is app.ui.liveStatus.support.StatusSpanSizeLookup)
    }

    @Test
    fun emptyFolderShowsTheEmptyTextAndItsButtonOpensTheChatApp() {
        statusFolder()
        val activity = startMain().get()
        val images = page(activity, false).requireView().findViewById<EmptyRecyclerView>(R.id.erv_images)
        assertEquals(View.VISIBLE, images.findViewById<TextView>(R.id.tv_empty_view_headline).visibility)
        assertEquals(activity.getString(R.string.images_empty_text), images.findViewById<TextView>(R.id.tv_empty_view_headline).text.toString())

        images.findViewById<View>(R.id.empty_button).performClick()
        // With no launcher activity installed for the chat app's package, the button shows the
        // not-found toast instead of starting anything.
        assertEquals(activity.getString(R.string.no_whatsapp_found), ShadowToast.getTextOfLatestToast())

        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.whatsapp")
        shadowOf(app.packageManager).addResolveInfoForIntent(launcher, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.whatsapp"; name = "com.whatsapp.Main" }
        })
        images.findViewById<View>(R.id.empty_button).performClick()
        // Once a launcher activity is registered for that package, the same button starts it.
        assertEquals("com.whatsapp", shadowOf(app).nextStartedActivity.component!!.packageName)
    }

    @Test
    fun savedPageButtonShowsHelp() {
        val activity = startMain().get()
        page(activity, true).requireView().findViewById<EmptyRecyclerView>(R.id.erv_images)
            .findViewById<View>(R.id.empty_button).performClick()
        val help = ShadowDialog.getLatestDialog()
        help.findViewById<View>(R.id.btn_done).performClick()
        assertTrue(!help.isShowing)
    }

    @Test
    fun tappingAStatusOpensTheMediaScreenAtItsPosition() {
        val folder = statusFolder()
        writeImage(folder, "one.jpg", 1_000_000)
        writeImage(folder, "two.jpg", 2_000_000)
        val fragment = page(startMain().get(), false)
        val images = fragment.requireView().findViewById<EmptyRecyclerView>(R.id.erv_images).getRecyclerView()
        // the second status sits after the ad slot that follows the first
        images.findViewHolderForAdapterPosition(2)!!.itemView.performClick()

        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MediaActivity::class.java.name, intent.component!!.className)
        assertEquals(1, intent.getIntExtra("position_key", -1))
        // The full status list travels as Gson JSON in the intent, without the ad slot.
        val list: List<Status> = Gson().fromJson(intent.getStringExtra("status_list_key"), object : TypeToken<List<Status>>() {}.type)
        assertEquals(listOf("one.jpg", "two.jpg"), names(list))
    }

    @Test
    fun listingRulesExtensionsAndOrder() {
        val repository = KoinJavaComponent.get<StatusRepository>(StatusRepository::class.java)
        // A folder that does not exist gives null, while an existing empty folder gives an empty
        // list.
        assertNull(repository.listStatuses(File(app.cacheDir, "missing").path))
        val folder = File(app.cacheDir, "rules").apply { mkdirs() }
        assertEquals(emptyList<Status>(), repository.listStatuses(folder.path))
        writeFile(folder, "b.mp4", 2_000_000)
        writeFile(folder, "a.jpg", 3_000_000)
        writeFile(folder, "c.jpg", 1_000_000)
        listOf("d.JPG", "e.jpeg", "f.gif", "g").forEach { writeFile(folder, it) }
        val statuses = repository.listStatuses(folder.path)
        // Items are ordered by modification time: c (1,000,000), b (2,000,000), a (3,000,000).
        // d.JPG, e.jpeg, f.gif and g are all left out, so only the lowercase .jpg and .mp4 names
        // are kept.
        assertEquals(listOf("c.jpg", "b.mp4", "a.jpg"), names(statuses))
        assertEquals(listOf(StatusType.IMAGE, StatusType.VIDEO, StatusType.IMAGE), statuses.map { it.type })
    }

    @Test
    fun oneAdSlotFollowsTheFirstSpanOfImages() {
        val fragment = page(startMain().get(), false)
        val statuses = (1..4).map { Status("/s/$it.jpg", StatusType.IMAGE) } + Status("/s/v.mp4", StatusType.VIDEO)
        // the page's adapter has a span of 1 and is not styled: one slot, after the first image
        StatusListObserver<Any>(0, fragment).onChanged(statuses)
        // The video is left out of the monetized list. The four images fill five entries, with the
        // one non-status entry, the ad slot, second.
        assertEquals(listOf(true, false, true, true, true), fragment.monetizedAdapter.items.map { it is Status })
        // The slot's view type is 2.
        assertEquals(2, fragment.monetizedAdapter.getItemViewType(1))

        StatusListObserver<Any>(0, fragment).onChanged(statuses.take(1))
        // A single image still gets its slot after it.
        assertEquals(listOf(true, false), fragment.monetizedAdapter.items.map { it is Status })
        StatusListObserver<Any>(0, fragment).onChanged(emptyList<Status>())
        // An empty list gets no slot and leaves the adapter with no items.
        assertEquals(0, fragment.monetizedAdapter.itemCount)
    }

    @Test
    fun onlyCreateDeleteAndMoveEventsReemitThePath() {
        val viewModel = LiveStatusViewModel(KoinJavaComponent.get(StatusRepository::class.java))
        var emitted = 0
        // observeForever does not fire while the value is unset. The count starts with the set on
        // the next line, so it is 1 before any event.
        viewModel.pathInput.observeForever { emitted++ }
        viewModel.pathInput.value = "/some/path"
        val handler = DirectoryEventHandler(viewModel)
        listOf(256, 512, 64, 128, 256 or 0x40000000).forEach { handler.invoke(it, "x.jpg", "/some/path"); idle() }
        // Each of the five codes in the first list re-emits the path, including 256 combined with
        // the extra flag bit, so the count is 1 + 5 = 6.
        assertEquals(6, emitted)
        listOf(2, 8, 32, 1024, 0x1000).forEach { handler.invoke(it, "x.jpg", "/some/path"); idle() }
        // None of the second list's codes re-emits, so the count stays at 6.
        assertEquals(6, emitted)
    }
}
