/*
 * Drives the direct-chat dialog of MainActivity under Robolectric. Each test opens the dialog
 * through the toolbar menu item, fills the country-code, number and note fields, clicks a button,
 * and then checks the intent that was started, the toast, or the dialog state. open() stores the
 * activity in a lateinit field, so openPicker and the width check must run after it. The country
 * picker is found in the activity's fragment manager by the dialog's class name. tearDown stops
 * Koin so that the global context does not carry over into the next test.
 */
package braledor.add.status.saver

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import app.rating.DirectChatDialog
import app.ui.widget.country.Country
import app.util.CommonUtils
import braledor.add.status.saver.TestSupport.app
import braledor.add.status.saver.TestSupport.idle
import braledor.add.status.saver.TestSupport.startMain
import braledor.add.status.saver.app.ui.liveStatus.MainActivity
import country.code.picker.CountryCodePickerDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DirectChatTest {

    /**
     * Koin keeps one global context, so it is stopped after every test to keep each test separate
     * from the others.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * Set only by open(); openPicker and the assertions read it, so they fail with an
     * uninitialized-property error if open() has not run.
     */
    private lateinit var activity: MainActivity

    /**
     * The cast fails if some dialog other than the direct-chat one was the latest shown.
     */
    private fun open(): DirectChatDialog {
        activity = startMain().get()
        shadowOf(activity).clickMenuItem(R.id.action_direct_chat)
        return ShadowDialog.getLatestDialog() as DirectChatDialog
    }

    /**
     * The code is written into a TextView rather than an EditText because that field opens the
     * picker when clicked instead of taking typing.
     */
    private fun DirectChatDialog.fill(code: String, number: String, note: String) {
        findViewById<TextView>(R.id.tv_country_code).text = code
        findViewById<EditText>(R.id.et_phone_number).setText(number)
        findViewById<EditText>(R.id.et_note).setText(note)
    }

    @Test
    fun opensSizedToTheScreenAndCloses() {
        val dialog = open()
        val width = activity.resources.displayMetrics.widthPixels
        // The dialog is expected to span the screen width less 75dp in total, converted to pixels
        // for the current density.
        assertEquals(width - CommonUtils.dpToPx(activity, 75), dialog.window!!.attributes.width)
        dialog.findViewById<android.view.View>(R.id.iv_close_direct_chat).performClick()
        assertFalse(dialog.isShowing)
    }

    private fun openPicker(dialog: DirectChatDialog): CountryCodePickerDialog {
        dialog.findViewById<TextView>(R.id.tv_country_code).performClick()
        // Runs the pending fragment transaction that shows the picker, so the lookup below finds
        // it.
        idle()
        // The picker is registered under the DirectChatDialog class name as its tag, not under its
        // own class name.
        return activity.supportFragmentManager.findFragmentByTag(DirectChatDialog::class.java.name) as CountryCodePickerDialog
    }

    @Test
    fun pickingACountryWritesItsCode() {
        val dialog = open()
        val picker = openPicker(dialog)
        val list = picker.dialog!!.findViewById<ListView>(R.id.listItems)
        // The row is found by name because its index depends on the list order; first() throws if
        // "United Kingdom" is absent.
        val position = (0 until list.adapter.count).first { picker.adapter!!.getItem(it).name == "United Kingdom" }
        val row = list.adapter.getView(position, null, list)
        assertEquals("United Kingdom", row.findViewById<TextView>(R.id.tv_country_name).text.toString())
        // More than 200 rows shows that the full country list is loaded.
        assertTrue(list.adapter.count > 200)

        list.performItemClick(row, position, position.toLong())
        idle()
        assertEquals("+44", dialog.findViewById<TextView>(R.id.tv_country_code).text.toString())
        // A null picker dialog counts as closed through the elvis default.
        assertFalse(picker.dialog?.isShowing ?: false)
    }

    @Test
    fun searchingNarrowsThePickerByNameAndAPickFromItWritesItsCode() {
        val dialog = open()
        val picker = openPicker(dialog)
        val list = picker.dialog!!.findViewById<ListView>(R.id.listItems)
        // A lambda, so every call re-reads the adapter after a query has filtered it.
        val names = { (0 until list.adapter.count).map { (list.adapter.getItem(it) as Country).name } }
        val all = list.adapter.count

        picker.searchView!!.setQuery("korea", false)
        // The lower-case query matches capitalised names, so name matching ignores case.
        assertEquals(listOf("North Korea", "South Korea"), names())
        picker.searchView!!.setQuery("", false)
        assertEquals(all, list.adapter.count)

        // The upper-case query gives the same two rows, so position 1 is South Korea and its code
        // +82 is written back to the dialog.
        picker.searchView!!.setQuery("KOREA", false)
        list.performItemClick(list.adapter.getView(1, null, list), 1, 1L)
        idle()
        assertEquals("+82", dialog.findViewById<TextView>(R.id.tv_country_code).text.toString())
    }

    @Test
    fun sendOpensTheChatAppOrHandsTheLinkOn() {
        val dialog = open()
        // The link must show the spaced code "+ 44" as +44, and the note's space, &, # and + must
        // come out as %20, %26, %23 and %2B.
        dialog.fill("+ 44", "7700900123", "hi & #1+")
        dialog.findViewById<android.view.View>(R.id.btn_send_to_whatsapp).performClick()
        val handedOn = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, handedOn.action)
        assertEquals("https://wa.me/+447700900123/?text=hi%20%26%20%231%2B", handedOn.dataString)
        // No handler for the link is registered yet, so the VIEW intent carries no package.
        assertNull(handedOn.`package`)

        // Registers an activity under com.whatsapp that accepts VIEW intents for https, so the
        // second click targets that package.
        val chat = ComponentName("com.whatsapp", "com.whatsapp.Chat")
        shadowOf(app.packageManager).addActivityIfNotPresent(chat)
        shadowOf(app.packageManager).addIntentFilterForActivity(chat, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https")
        })
        dialog.fill("+1", "5550100", "")
        dialog.findViewById<android.view.View>(R.id.btn_send_to_whatsapp).performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals("com.whatsapp", opened.`package`)
        // With an empty note, the ?text part is left off the link entirely.
        assertEquals(Uri.parse("https://wa.me/+15550100"), opened.data)
    }

    @Test
    fun shareLinkSharesTheApiLink() {
        val dialog = open()
        dialog.fill("+9 1", "98765", "see you & #1+")
        dialog.findViewById<android.view.View>(R.id.btn_share_link).performClick()
        @Suppress("DEPRECATION")
        val shared = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // "+9 1" loses its space, so phone= carries +91 followed by the number, giving +9198765.
        assertEquals("https://api.whatsapp.com/send?phone=+9198765&text=see%20you%20%26%20%231%2B", shared.getStringExtra(Intent.EXTRA_TEXT))

        dialog.fill("+9 1", "98765", "")
        dialog.findViewById<android.view.View>(R.id.btn_share_link).performClick()
        @Suppress("DEPRECATION")
        val bare = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://api.whatsapp.com/send?phone=+9198765", bare.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun anEmptyNumberOpensNothing() {
        val dialog = open()
        dialog.fill("+1", "", "hello")
        dialog.findViewById<android.view.View>(R.id.btn_send_to_whatsapp).performClick()
        // An empty number shows the please_enter_number toast instead of starting anything.
        assertEquals(activity.getString(R.string.please_enter_number), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
