/*
 * Checks BootReceiver and NotifyStatusService: which broadcasts start the service, depending on
 * the auto-save and alert switches, and how the service announces status files and copies them
 * whole from the status folder into the saved folder. Switches are written to the shared prefs
 * under their string-resource keys before anything starts. The service's folder watchers are read
 * by reflection from its observers field and fed CLOSE_WRITE by hand, so the test, not the host
 * file system, decides when a file is finished.
 */
package braledor.add.status.saver

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.FileObserver
import braledor.add.status.saver.TestSupport.app
import braledor.add.status.saver.TestSupport.idle
import braledor.add.status.saver.TestSupport.prefs
import braledor.add.status.saver.TestSupport.savedFolder
import braledor.add.status.saver.TestSupport.statusFolder
import braledor.add.status.saver.TestSupport.writeImage
import braledor.add.status.saver.app.receivers.BootReceiver
import braledor.add.status.saver.app.services.NotifyStatusService
import braledor.add.status.saver.app.utils.DirectoryObserverNew
import org.junit.After
import org.junit.Assert.assertArrayEquals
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
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BootAndServiceTest {

    @After
    fun tearDown() = stopKoin()

    /**
     * Stores a switch as a boolean under the key that the string resource gives.
     */
    private fun switch(key: Int, on: Boolean) = prefs.edit().putBoolean(app.getString(key), on).apply()

    /**
     * All notifications posted so far, as the shadow NotificationManager records them.
     */
    private fun notifications() =
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Test
    fun bootStartsTheServiceOnlyForBootActionsWithASwitchOn() {
        switch(R.string.pref_auto_save_key, true)
        // Both boot actions, sent as real broadcasts, must start the service; nextStartedService
        // takes each started intent off the queue, so each round sees only its own.
        listOf(Intent.ACTION_BOOT_COMPLETED, "android.intent.action.QUICKBOOT_POWERON").forEach {
            app.sendBroadcast(Intent(it))
            idle()
            assertEquals(NotifyStatusService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        }
        // Other actions and a null intent start nothing.
        BootReceiver().onReceive(app, Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED))
        BootReceiver().onReceive(app, null)
        assertNull(shadowOf(app).nextStartedService)

        // With both switches off, even a boot action starts nothing.
        switch(R.string.pref_auto_save_key, false)
        switch(R.string.pref_alert_service_key, false)
        BootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        assertNull(shadowOf(app).nextStartedService)
    }

    /** The service's folder watchers, as it holds them. */
    @Suppress("UNCHECKED_CAST")
    private fun watchers(service: NotifyStatusService) = NotifyStatusService::class.java.getDeclaredField("observers")
        .apply { isAccessible = true }.get(service) as List<DirectoryObserverNew>

    /** Delivers CLOSE_WRITE for file to its folder's watcher, as a device does; this host's watcher reports no such event. */
    private fun finish(service: NotifyStatusService, file: File) =
        watchers(service).single { it.parentPath == file.parentFile }.onEvent(FileObserver.CLOSE_WRITE, file.name)

    @Test
    fun aFinishedStatusIsAnnouncedAndSavedWholeInTheForeground() {
        val folder = statusFolder()
        // seen.jpg already has a saved copy holding "kept"; that copy must not be overwritten, and
        // the source file must stay in place.
        val older = writeImage(folder, "seen.jpg")
        val kept = File(savedFolder(), "seen.jpg").apply { writeText("kept") }
        switch(R.string.pref_alert_service_key, true)
        switch(R.string.pref_auto_save_key, true)
        val controller = Robolectric.buildService(NotifyStatusService::class.java).create()
        // Creating the service puts it in the foreground with a notification.
        assertNotNull(shadowOf(controller.get()).lastForegroundNotification)

        // 200,000 bytes written in two halves of 100,000, so a copy made at half time would differ
        // from the whole.
        val whole = ByteArray(200_000) { it.toByte() }
        val fresh = File(folder, "fresh.mp4")
        fresh.outputStream().use {
            it.write(whole, 0, 100_000)
            Thread.sleep(1500) // the host reports the file's creation now, which must copy nothing
            idle()
            assertFalse(File(savedFolder(), "fresh.mp4").exists())
            assertEquals(1, notifications().size)
            it.write(whole, 100_000, 100_000)
        }
        // Only this CLOSE_WRITE copies the file, and the copy must match all 200,000 bytes.
        finish(controller.get(), fresh)
        assertArrayEquals(whole, File(savedFolder(), "fresh.mp4").readBytes())
        assertEquals("kept", kept.readText())
        assertTrue(notifications().size > 1)
        assertTrue(older.exists())

        controller.destroy()
        // Destroying the service leaves it with no watchers.
        assertTrue(watchers(controller.get()).isEmpty())
    }

    @Test
    fun withTheAlertOffNothingIsAnnounced() {
        val folder = statusFolder()
        switch(R.string.pref_alert_service_key, false)
        switch(R.string.pref_auto_save_key, true)
        val service = Robolectric.buildService(NotifyStatusService::class.java).create().get()
        // With the alert off and auto-save on, the file is still copied, but the count stays at
        // the single notification already seen.
        finish(service, writeImage(folder, "quiet.jpg"))
        assertTrue(File(savedFolder(), "quiet.jpg").exists())
        assertEquals(1, notifications().size)
    }
}
