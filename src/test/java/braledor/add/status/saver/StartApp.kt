package braledor.add.status.saver

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.liveStatus.support.PageInfos
import braledor.add.status.saver.app.ui.splash.SplashActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit

/**
 * Starts the app in its host, as a new user would: sample statuses in the status folder, the
 * launcher activity, the storage permission granted, the terms accepted, the countdown run out to
 * the main screen. Saves a PNG of each screen under target/screens and prints its path and its
 * visible texts. Run: mvn -B -ntp test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // the WhatsApp page's folder: WhatsApp/Media/.Statuses under the storage root
        val statusFolder = File(PageInfos.pages[0].getFullPath(app)!!).apply { mkdirs() }
        listOf(Color.RED, Color.BLUE, Color.rgb(0, 150, 80)).forEachIndexed { index, color ->
            val bitmap = Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            File(statusFolder, "sample_$index.jpg").outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        File(statusFolder, "sample_video.mp4").writeBytes(ByteArray(64))
        println("Sample statuses in $statusFolder: ${statusFolder.list()?.sorted()}")
        // native graphics look up their JNI buffer classes once, on first use: do that here, as the
        // image loader's threads racing to do it at once can abort the JVM
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4))

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shoot(splash, "1-splash")
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        splash.findViewById<View>(R.id.btn_start).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        shoot(splash, "2-splash-accepted")
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)

        val next = shadowOf(app).nextStartedActivity
        println("Countdown ended, started: ${next?.component?.className}")
        val main = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        shoot(main, "3-main")
    }

    private fun shoot(activity: Activity, name: String) {
        val root = activity.window.decorView
        val texts = mutableListOf<String>()
        collectTexts(root, texts)
        println("Screen $name (${activity.javaClass.simpleName}) shows: $texts")
        val file = File("target/screens/$name.png").absoluteFile.apply { parentFile.mkdirs() }
        try {
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screen $name saved: $file")
        } catch (e: Throwable) {
            println("Screen $name not drawn here ($e); its texts are above")
        }
    }

    private fun collectTexts(view: View, texts: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), texts)
    }
}
