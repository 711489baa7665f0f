/*
 * Checks small helpers directly, with the Robolectric app context: storage size formatting,
 * AdsHelper's string interleaving, tag prefix and redirect loop, Country equality and
 * CountryAdapter rows, the PageInfos page table, file ordering and folder filtering, and a few
 * widgets. Each test builds its objects itself rather than starting an activity. pagePathsAndFlags
 * also writes the path-chooser preference that page 4's path is then read from.
 */
package braledor.add.status.saver

import android.os.SystemClock
import android.view.MotionEvent
import android.widget.LinearLayout
import android.widget.TextView
import app.ads.AdsHelper
import app.statussaver.util.StatusUtils
import app.status.scan.LastModifiedComparator
import app.storage.DirectoryFilter
import app.storage.DrawableProvider
import app.storage.FileUtils
import app.storage.StorageInfo
import app.ui.liveStatus.support.PageInfoModel
import app.ui.liveStatus.support.PageInfos
import app.ui.widget.SlowScroller
import app.ui.widget.country.Country
import app.ui.widget.country.CountryAdapter
import braledor.add.status.saver.TestSupport.app
import braledor.add.status.saver.TestSupport.prefs
import braledor.add.status.saver.app.widgets.SmartViewPager
import com.google.android.datatransport.runtime.retries.Function
import o.i.b.a.h.e
import o.i.b.a.h.f
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class HelpersTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun sizesAreFormattedInWholeUnits() {
        val info = StorageInfo()
        // Values below 1024 print as bare digits; 1536 bytes is 1.5 KiB yet prints as 1KiB, so the
        // fraction is dropped rather than rounded.
        assertEquals("999", info.formatSize(999))
        assertEquals("1KiB", info.formatSize(1536))
        // 1,048,575 is one byte short of 1 MiB, so it stays in KiB; 1023.999 is cut to 1,023, with
        // a grouping comma.
        assertEquals("1,023KiB", info.formatSize(1_048_575))
        // 5,000,000,000,000 / 1024³ ≈ 4656.6, which shows as 4,656GiB.
        assertEquals("4,656GiB", info.formatSize(5_000_000_000_000))
        // The free space reported for a path can never be larger than its total.
        assertTrue(info.getTotalSize(app.filesDir.path) >= info.getAvailableSize(app.filesDir.path))
    }

    @Test
    fun interleaveTagAndRedirects() {
        // Characters alternate, starting with the first argument: a,b,c,d,e from "ace" and "bd",
        // and a,c,b,d from "ab" and "cd".
        assertEquals("abcde", AdsHelper.interleave("ace", "bd"))
        assertEquals("acbd", AdsHelper.interleave("ab", "cd"))
        // The first string may be as long as the second or one character longer; a shorter first
        // string, or one two characters longer, throws IllegalArgumentException.
        listOf("ab" to "abc", "abcd" to "ab").forEach { (a, b) ->
            assertTrue(runCatching { AdsHelper.interleave(a, b) }.exceptionOrNull() is IllegalArgumentException)
        }
        // Tags get the "TransportRuntime." prefix.
        assertEquals("TransportRuntime.Cct", AdsHelper.getTag("Cct"))

        val calls = mutableListOf<URL>()
        val next = URL("https://example.com/next")
        // Records the a of every argument it receives and answers each call with f built from 302
        // and next.
        val alwaysRedirect = Function<Any, Any, Exception> { calls.add((it as e).a); f(302, next) }
        AdsHelper.followRedirects(3, e(URL("https://example.com/"), "body", "key"), alwaysRedirect, null)
        // With a limit of 3, the callback runs three times: first on the starting URL, then twice
        // on next.
        assertEquals(listOf(URL("https://example.com/"), next, next), calls)
        calls.clear()
        AdsHelper.followRedirects(0, e(URL("https://example.com/"), "body", "key"), alwaysRedirect, null)
        // A limit of 0 still makes the first call.
        assertEquals(1, calls.size)
        calls.clear()
        val once = Function<Any, Any, Exception> { calls.add((it as e).a); f(200, if (calls.size == 1) next else null) }
        // The callback gives next only on its first call and null afterwards; a second call
        // follows and then the loop stops, returning an f whose b is null.
        assertNull((AdsHelper.followRedirects(5, e(URL("https://example.com/"), "body", "key"), once, null) as f).b)
        assertEquals(2, calls.size)
    }

    @Test
    fun countriesAndTheirRows() {
        // Equality compares names ignoring case and ignores the code; a Country never equals a
        // plain String.
        assertEquals(Country("India", "+91"), Country("INDIA", "+1"))
        assertFalse(Country("India", "+91").equals("India"))
        assertEquals("India: +91", Country("India", "+91").toString())

        // The stock single-text layout shows toString(), while li_country_and_code puts the code
        // in its own field.
        val plain = CountryAdapter(android.R.layout.simple_list_item_1, listOf(Country("Chad", "+235")))
        val parent = LinearLayout(app)
        assertEquals("Chad: +235", (plain.getView(0, null, parent) as TextView).text.toString())
        val rows = CountryAdapter(R.layout.li_country_and_code, listOf(Country("Chad", "+235")))
        assertEquals("+235", rows.getView(0, null, parent).findViewById<TextView>(R.id.tv_country_code).text.toString())
        // A null list gives a count of 0, yet getItem still returns a Country for any position
        // instead of throwing.
        val none = CountryAdapter(R.layout.li_country_and_code, null)
        assertEquals(0, none.count)
        assertEquals("", none.getItem(3).name)
    }

    @Test
    fun pagePathsAndFlags() {
        val root = StatusUtils.getMainPath(app)
        // Page 0 resolves to the main path plus a fixed relative folder.
        assertEquals(root + "WhatsApp/Media/.Statuses", PageInfos.pages[0].getFullPath(app))
        assertEquals(root + app.getString(R.string.default_path), PageInfos.pages[4].getFullPath(app))
        // Page 4 uses default_path under the main path until the path-chooser preference is set;
        // after that it uses the stored value as it stands, without the main path.
        prefs.edit().putString(app.getString(R.string.pref_path_chooser_key), "/chosen").apply()
        assertEquals("/chosen", PageInfos.pages[4].getFullPath(app))
        // The settings page has no folder and returns null.
        assertNull(PageInfos.pages[5].getFullPath(app))
        // Only page 0 is the default page; page 4 is the only gallery page and page 5 the only
        // settings page.
        assertEquals(listOf(true, false, false, false, false, false), PageInfos.pages.map { it.isDefault })
        assertEquals(listOf(4), PageInfos.pages.filter { it.isGallery }.map { it.pageId })
        assertEquals(listOf(5), PageInfos.pages.filter { it.isSettings }.map { it.pageId })
        // A model built with page 2's field values hashes the same as page 2, so hashCode follows
        // those fields.
        assertEquals(PageInfos.pages[2].hashCode(), PageInfoModel(2, R.string.wa_dual, R.drawable.ic_whatsapp_outline, "DualApp/WhatsApp/Media/.Statuses", true, true, true, 112).hashCode())
    }

    @Test
    fun filesFoldersAndOrder() {
        val dir = File(app.cacheDir, "helpers").apply { mkdirs() }
        val old = File(dir, "old").apply { writeText("o"); setLastModified(1_000_000) }
        val new = File(dir, "new").apply { writeText("n"); setLastModified(2_000_000) }
        val missing = File(dir, "missing")
        // A missing file reports lastModified 0, so it sorts before the others; the rest go oldest
        // first.
        assertEquals(listOf(missing, old, new), listOf(new, missing, old).sortedWith(LastModifiedComparator()))
        assertTrue(FileUtils.isDirectory(dir.path))
        assertFalse(FileUtils.isDirectory(old.path) || FileUtils.isDirectory(missing.path))
        val filter = DirectoryFilter(FileUtils())
        // Only an existing directory passes the filter, not a plain file or a missing path.
        assertTrue(filter.accept(dir) && !filter.accept(old) && !filter.accept(missing))
    }

    @Test
    fun drawablesScrollerAndPager() {
        assertTrue(DrawableProvider(app).loadDrawable(R.drawable.ic_help) != null)
        // Resource id 0 makes loading fail rather than return null.
        assertTrue(runCatching { DrawableProvider(app).loadDrawable(0) }.isFailure)

        val scroller = SlowScroller(app)
        scroller.startScroll(0, 0, 100, 0, 5_000)
        // The requested 5000 ms duration is replaced by 350 ms.
        assertEquals(350, scroller.duration)

        val pager = SmartViewPager(app)
        pager.setPageTitleCallBack { if (it == 0) "first" else null }
        assertEquals("first", pager.getPageTitleCallBack()!!(0))
        val time = SystemClock.uptimeMillis()
        val down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0)
        // With user intercept switched off, the pager neither intercepts nor handles a down event.
        pager.isUserIntercept(false)
        assertFalse(pager.onInterceptTouchEvent(down) || pager.onTouchEvent(down))
    }
}
