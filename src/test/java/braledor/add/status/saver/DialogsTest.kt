/*
 * Drives the exit rating dialog, SimpleRatingBar and RemoveAdsDialog on a started MainActivity.
 * Low ratings draft a feedback mail and mark the app rated, five stars open the store link, and
 * the bar keeps its rating through saved state. The remove-ads offer reacts to an owned product or
 * to the result of a Facebook share. Dialogs are reached through ShadowDialog.getLatestDialog, and
 * the activities the code starts are read back from Robolectric's shadows.
 */
package braledor.add.status.saver

import android.app.Activity
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Parcel
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.rating.RemoveAdsDialog
import app.statussaver.util.StatusUtils
import braledor.add.status.saver.TestSupport.app
import braledor.add.status.saver.TestSupport.idle
import braledor.add.status.saver.TestSupport.prefs
import braledor.add.status.saver.TestSupport.startMain
import braledor.add.status.saver.app.ui.liveStatus.MainActivity
import braledor.add.status.saver.app.ui.splash.SplashActivity
import braledor.add.status.saver.app.widgets.SimpleRatingBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DialogsTest {

    @After
    fun tearDown() = stopKoin()

    /**
     * Set by rateDialog or by the test itself before any dialog is shown.
     */
    private lateinit var activity: MainActivity

    /**
     * Starts MainActivity, shows the exit rating dialog, and returns it once posted work has run.
     */
    private fun rateDialog(): AlertDialog {
        activity = startMain().get()
        StatusUtils.showExitRatingDialog(activity, false, R.string.feedback_email, null, null, 0)
        idle()
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /**
     * Registers an activity that handles ACTION_SENDTO with mailto, so the feedback mail has
     * something to resolve to.
     */
    private fun acceptMail() {
        val mail = ComponentName("com.example.mail", "com.example.mail.Compose")
        shadowOf(app.packageManager).addActivityIfNotPresent(mail)
        shadowOf(app.packageManager).addIntentFilterForActivity(mail, IntentFilter(Intent.ACTION_SENDTO).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("mailto")
        })
    }

    @Test
    fun lowRatingsDraftAFeedbackMailAndMarkRated() {
        acceptMail()
        val dialog = rateDialog()
        val bar = dialog.findViewById<SimpleRatingBar>(R.id.exit_rating_bar)!!
        // A tap at 0.5 gives 3 stars, and the dialog stays open until a button is pressed.
        MainScreenTest.tap(bar, 0.5f)
        assertEquals(3f, bar.rating)
        assertTrue(dialog.isShowing)

        // Confirming 3 stars marks is_rated_before and starts a SENDTO mail to the feedback
        // address, with "Rated 3.0 Stars" as the body.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(prefs.getBoolean("is_rated_before", false))
        val mail = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(app.getString(R.string.feedback_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        assertEquals("Rated 3.0 Stars", mail.getStringExtra(Intent.EXTRA_TEXT))
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT)!!.startsWith("Feedback for"))

        // rated: no dialog any more
        StatusUtils.showExitRatingDialog(activity, false, R.string.feedback_email, null, null, 0)
        assertTrue(ShadowDialog.getLatestDialog() === dialog)
    }

    @Test
    fun fiveStarsOpenTheStoreAndNotNowCloses() {
        val dialog = rateDialog()
        // Not now closes the dialog without marking it rated, so a second dialog can still be
        // shown.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(dialog.isShowing)
        assertFalse(prefs.getBoolean("is_rated_before", false))

        val again = rateDialog()
        val bar = again.findViewById<SimpleRatingBar>(R.id.exit_rating_bar)!!
        // A tap at 0.9, confirmed, opens app_install_link formatted with the package name.
        MainScreenTest.tap(bar, 0.9f)
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(app.getString(R.string.app_install_link, app.packageName), shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun ratingBarRoundsUpReportsAndKeepsItsRating() {
        val dialog = rateDialog()
        val bar = dialog.findViewById<SimpleRatingBar>(R.id.exit_rating_bar)!!
        val seen = mutableListOf<Float>()
        bar.setOnRatingBarChangeListener(object : SimpleRatingBar.OnRatingBarChangeListener {
            override fun onRatingChanged(bar: SimpleRatingBar, rating: Float, fromUser: Boolean) {
                seen.add(rating)
            }
        })
        // Setting the rating in code still reports it once to the listener.
        bar.rating = 4f
        assertEquals(listOf(4f), seen)

        // The saved state goes through a Parcel and back into a new bar, which then holds 4 as
        // well.
        val state = bar.onSaveInstanceState()
        val parcel = Parcel.obtain()
        state.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val restored = SimpleRatingBar.SavedRatingState.CREATOR.createFromParcel(parcel)
        val other = SimpleRatingBar(activity, null)
        other.onRestoreInstanceState(restored)
        assertEquals(4f, other.rating)
    }

    @Test
    fun removeAdsOfferAnswersUnpaidUntilTheProductIsOwned() {
        activity = startMain().get()
        val dialog = RemoveAdsDialog.createAndShow(activity)
        val text = dialog.findViewById<TextView>(R.id.tv_desc_share_remove).text.toString()
        // The offer names 2, the same number of days that a confirmed share grants later.
        assertEquals(activity.getString(R.string.refer_app_on_facebook_to_get_ads, "2"), text)

        // With no billing service set up, the button only shows the failure toast and the user
        // stays unpaid.
        dialog.findViewById<View>(R.id.btn_remove).performClick()
        assertEquals("Service initialization failed.. Please try again!", ShadowToast.getTextOfLatestToast())
        val premium = app.getString(R.string.is_premium)
        assertFalse(prefs.getBoolean(premium, false))

        // Owning the product whose id a.N gives turns is_premium on.
        activity.billingProcessor!!.ownProduct(o.i.b.c.a.N(activity))
        assertTrue(prefs.getBoolean(premium, false))

        dialog.findViewById<View>(R.id.iv_close_remove_ads).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun shareOnFacebookUsesTheAppOrTheWebSharer() {
        activity = startMain().get()
        // With no Facebook app installed, the share opens the web sharer URL for a result.
        RemoveAdsDialog.createAndShow(activity).findViewById<View>(R.id.btn_share_fb).performClick()
        val web = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_VIEW, web.intent.action)
        assertTrue(web.intent.dataString!!.startsWith("https://www.facebook.com/sharer/sharer.php?u="))

        // Once an activity in com.facebook.katana handles plain-text ACTION_SEND, the share goes
        // to it, the dialog closes and no toast is shown.
        val facebook = ComponentName("com.facebook.katana", "com.facebook.katana.Share")
        shadowOf(app.packageManager).addActivityIfNotPresent(facebook)
        shadowOf(app.packageManager).addIntentFilterForActivity(facebook, IntentFilter(Intent.ACTION_SEND, "text/plain"))
        val dialog = RemoveAdsDialog.createAndShow(activity)
        dialog.findViewById<View>(R.id.btn_share_fb).performClick()
        assertEquals(facebook, shadowOf(activity).nextStartedActivityForResult.intent.component)
        assertFalse(dialog.isShowing)
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aFacebookShareThatComesBackOkGivesTheOfferedDaysWithoutAds() {
        activity = startMain().get()
        RemoveAdsDialog.createAndShow(activity).findViewById<View>(R.id.btn_share_fb).performClick()
        val share = shadowOf(activity).nextStartedActivityForResult.intent
        val premium = app.getString(R.string.is_premium)
        // A cancelled share grants nothing and stores no purchase time.
        shadowOf(activity).receiveResult(share, Activity.RESULT_CANCELED, null)
        assertFalse(prefs.getBoolean(premium, false))
        assertFalse(prefs.contains("ads_free_purchase_time_key"))

        // An OK result grants premium for 2 days, and the purchase time stored is within the last
        // minute.
        shadowOf(activity).receiveResult(share, Activity.RESULT_OK, null)
        assertTrue(prefs.getBoolean(premium, false))
        assertEquals(2, prefs.getInt("ads_free_days_key", 0))
        val bought = prefs.getLong("ads_free_purchase_time_key", 0)
        assertTrue(System.currentTimeMillis() - bought in 0..60_000)

        // Moves the purchase time back by 2 × 24 × 60 × 60 × 1000 = 172,800,000 ms, the two
        // granted days, so the next SplashActivity start finds them used up and turns premium off.
        prefs.edit().putLong("ads_free_purchase_time_key", bought - 2 * 24 * 60 * 60 * 1000L).apply()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertFalse(prefs.getBoolean(premium, true))
    }
}
