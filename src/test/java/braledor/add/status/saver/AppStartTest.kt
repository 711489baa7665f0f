/*
 * Starts SplashActivity on a first launch and checks that the application is AppDelegate, that
 * Koin gave the splash view model the application's repository, that the disclaimer is not
 * accepted yet, and that the start button and privacy policy link are both visible.
 */
package braledor.add.status.saver

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import braledor.add.status.saver.app.AppDelegate
import braledor.add.status.saver.app.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun firstLaunchShowsDisclaimerAndStart() {
        assertTrue(RuntimeEnvironment.getApplication() is AppDelegate)
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        // the Koin container built the view model with the app's repository
        assertTrue(activity.viewModel.repo.context === RuntimeEnvironment.getApplication())
        assertEquals(false, activity.viewModel.isAccepted())
        val start = activity.findViewById<AppCompatButton>(R.id.btn_start)
        assertEquals(View.VISIBLE, start.visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tv_privacy_policy).visibility)
    }
}
