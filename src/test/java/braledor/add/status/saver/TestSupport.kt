package braledor.add.status.saver

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import androidx.preference.PreferenceManager
import app.status.scan.StatusRepository
import app.statussaver.util.StatusUtils
import app.ui.liveStatus.support.PageInfos
import braledor.add.status.saver.app.ui.liveStatus.MainActivity
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/** Helpers the tests share: the app, its preferences, status files, the main screen. */
object TestSupport {
    val app: Application get() = RuntimeEnvironment.getApplication()

    val prefs get() = PreferenceManager.getDefaultSharedPreferences(app)

    /** The WhatsApp page's status folder, as the app builds it. */
    fun statusFolder(): File = File(PageInfos.pages[0].getFullPath(app)!!).apply { mkdirs() }

    /** The Saved page's folder (the save folder). */
    fun savedFolder(): File = File(PageInfos.pages[4].getFullPath(app)!!).apply { mkdirs() }

    fun writeImage(folder: File, name: String, modified: Long = System.currentTimeMillis(), width: Int = 4, height: Int = 4): File =
        File(folder, name).apply {
            outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, it) }
            setLastModified(modified)
        }

    fun writeFile(folder: File, name: String, modified: Long = System.currentTimeMillis()): File =
        File(folder, name).apply { writeBytes(ByteArray(16)); setLastModified(modified) }

    /** Makes the host's external storage root the one that holds the app's folders, as on a device. */
    fun alignExternalStorage() = ShadowEnvironment.setExternalStorageDirectory(
        File(app.getExternalFilesDir(null)!!.path.substringBefore("/Android/data")).toPath()
    )

    fun repository(): StatusRepository = KoinJavaComponent.get(StatusRepository::class.java)

    fun grantStorage() = shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)

    fun acceptTerms() = prefs.edit().putBoolean("is_accepted_key", true).apply()

    /** Waits (up to 10 s) for work on other threads, such as a folder watcher's, to show. */
    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            idle()
        }
    }

    fun idle(seconds: Long = 1) = ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS)

    fun startMain(): ActivityController<MainActivity> {
        StatusUtils.startMainActivity(app, false, 1)
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { idle() }
    }


    /** Names of the analytics events logged so far. */
    fun events(): List<String> = FirebaseAnalytics.getInstance(app).a_3.events.map { it.name }
}
