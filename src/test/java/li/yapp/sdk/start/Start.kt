package li.yapp.sdk.start

import android.app.Activity
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import java.io.File
import java.time.Duration
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.testing.composeTexts
import li.yapp.sdk.testing.goOnline
import li.yapp.sdk.testing.startFirebase
import li.yapp.sdk.testing.texts
import li.yapp.server.ContentServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start (README), run only when asked for by name (-Dtest=Start): the host's part only.
 * It serves a content folder with the content-server stand-in on the app's endpoint port, starts
 * Firebase and the launcher activity, runs the main looper until the app has been quiet for a while,
 * writes a PNG of the screen and prints the texts on it. System properties: `content` (the folder, absolute
 * or relative to the checkout; default the sample), `port` (8080), `activity` (default
 * YLMainActivity), `png` (default app/target/screen.png), `seconds` (the longest wait, 20).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Start {
    @Test
    fun start() {
        val checkout = File(System.getProperty("user.dir")).absoluteFile.parentFile
        val content = File(System.getProperty("content") ?: "stubs/server/content").let { if (it.isAbsolute) it else File(checkout, it.path) }
        val port = System.getProperty("port")?.toInt() ?: ContentServer.DEFAULT_PORT
        ContentServer(content.toPath(), port).start().use { server ->
            println("Content server: $content at http://127.0.0.1:${server.port()}/")
            @Suppress("UNCHECKED_CAST")
            val activityClass = Class.forName(System.getProperty("activity") ?: YLMainActivity::class.java.name) as Class<out Activity>
            startFirebase()
            goOnline()
            val activity = Robolectric.buildActivity(activityClass).setup().get()

            // Background threads (downloads) post to the main looper: run it until no request has
            // come in for 1.5 s (after at least 2 s), or the longest wait is over.
            val started = System.currentTimeMillis()
            val deadline = started + (System.getProperty("seconds")?.toLong() ?: 20) * 1000
            while (true) {
                val now = System.currentTimeMillis()
                if (now > deadline || (now - started > 2000 && now - server.lastRequestMillis() > 1500)) break
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(50)
            }

            // PixelCopy renders the window as the device would, Compose's graphics layers included.
            // As a device shows the screen: drawn, and again a moment later (the images of Compose,
            // which fade in from their first draw, show from the second)
            val screen = activity.window.decorView
            val bitmap = Bitmap.createBitmap(screen.width.coerceAtLeast(1), screen.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            System.setProperty("robolectric.pixelCopyRenderMode", "hardware")
            repeat(2) {
                PixelCopy.request(activity.window, bitmap, { check(it == PixelCopy.SUCCESS) { "PixelCopy: $it" } }, Handler(Looper.getMainLooper()))
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            }
            val png = File(System.getProperty("png") ?: "target/screen.png").absoluteFile
            png.parentFile.mkdirs()
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screen of ${activityClass.simpleName}: $png (${bitmap.width}x${bitmap.height})")
            println("Texts on it:")
            (texts(screen) + composeTexts(screen)).filter { it.isNotBlank() }.forEach { println("  $it") }
        }
    }
}
