package braledor.add.status.saver

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import braledor.add.status.saver.TestSupport.app
import braledor.add.status.saver.TestSupport.idle
import braledor.add.status.saver.TestSupport.waitFor
import braledor.add.status.saver.TestSupport.prefs
import braledor.add.status.saver.TestSupport.savedFolder
import braledor.add.status.saver.TestSupport.statusFolder
import braledor.add.status.saver.TestSupport.writeImage
import braledor.add.status.saver.app.receivers.BootReceiver
import braledor.add.status.saver.app.services.NotifyStatusService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BootAndServiceTest {

    @After
    fun tearDown() = stopKoin()

    private fun switch(key: Int, on: Boolean) = prefs.edit().putBoolean(app.getString(key), on).apply()

    private fun notifications() =
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Test
    fun bootStartsTheServiceOnlyForBootActionsWithASwitchOn() {
        switch(R.string.pref_auto_save_key, true)
        listOf(Intent.ACTION_BOOT_COMPLETED, "android.intent.action.QUICKBOOT_POWERON").forEach {
            app.sendBroadcast(Intent(it))
            idle()
            assertEquals(NotifyStatusService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        }
        BootReceiver().onReceive(app, Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED))
        BootReceiver().onReceive(app, null)
        assertNull(shadowOf(app).nextStartedService)

        switch(R.string.pref_auto_save_key, false)
        switch(R.string.pref_alert_service_key, false)
        BootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun aNewStatusIsAnnouncedAndSavedInTheForeground() {
        val folder = statusFolder()
        val older = writeImage(folder, "seen.jpg")
        val kept = File(savedFolder(), "seen.jpg").apply { writeText("kept") }
        switch(R.string.pref_alert_service_key, true)
        switch(R.string.pref_auto_save_key, true)
        val controller = Robolectric.buildService(NotifyStatusService::class.java).create()
        assertNotNull(shadowOf(controller.get()).lastForegroundNotification)

        writeImage(folder, "fresh.jpg")
        waitFor { File(savedFolder(), "fresh.jpg").exists() && notifications().size > 1 }
        assertTrue(File(savedFolder(), "fresh.jpg").exists())
        assertEquals("kept", kept.readText())
        assertTrue(notifications().size > 1)
        assertTrue(older.exists())

        controller.destroy()
        val before = notifications().size
        writeImage(folder, "later.jpg")
        Thread.sleep(1500)
        idle()
        assertEquals(before, notifications().size)
    }

    @Test
    fun withTheAlertOffNothingIsAnnounced() {
        val folder = statusFolder()
        switch(R.string.pref_alert_service_key, false)
        switch(R.string.pref_auto_save_key, true)
        Robolectric.buildService(NotifyStatusService::class.java).create()
        writeImage(folder, "quiet.jpg")
        waitFor { File(savedFolder(), "quiet.jpg").exists() }
        assertTrue(File(savedFolder(), "quiet.jpg").exists())
        assertEquals(1, notifications().size)
    }
}
