/*
 * Checks YLGlideSupport against real Glide with native graphics, so loaded bitmaps carry real
 * pixels. loaded polls up to 250 times, 20 ms apart (about five seconds), until the ImageView
 * holds a BitmapDrawable. The tests cover loading a file with fitCenter and with rounded corners,
 * the disk cache strategy and placeholder that getRequest picks, and the sized placeholder fitXY
 * takes from a "WxH" in the file name. Glide.tearDown after each test resets Glide.
 */
package li.yapp.sdk.support

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.Target
import java.io.File
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.core.util.YLImageUtil
import li.yapp.sdk.testing.idle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class YLGlideSupportTest {
    private val context = RuntimeEnvironment.getApplication()
    private val glide = YLGlideSupport.with(context)

    @After
    fun tearDown() = Glide.tearDown()

    /**
     * The 40x30 layout size matches the 40x30 source image, so a fitted load keeps its width.
     */
    private fun imageView() = ImageView(context).apply { layoutParams = ViewGroup.LayoutParams(40, 30) }

    private fun loaded(view: ImageView): Bitmap {
        repeat(250) {
            idle()
            (view.drawable as? BitmapDrawable)?.let { return it.bitmap }
            Thread.sleep(20)
        }
        throw AssertionError("no image loaded")
    }

    @Test
    fun loadsAnImageFileIntoAnImageView() {
        val file = File(context.cacheDir, "red.png")
        val red = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        file.outputStream().use { red.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val url = Uri.fromFile(file).toString()

        val fitted = imageView()
        glide.fitCenter(url, fitted)
        val bitmap = loaded(fitted)
        assertEquals(40, bitmap.width)
        // (20, 15) is the centre pixel of the 40x30 image.
        assertEquals(Color.RED, bitmap.getPixel(20, 15))

        val rounded = imageView()
        glide.loadWithRoundedCorners(url, rounded)
        val corners = loaded(rounded)
        // The corner pixel (0, 0) is fully transparent once the corners are rounded, while the
        // centre stays red.
        assertEquals(0, Color.alpha(corners.getPixel(0, 0)))
        assertEquals(Color.RED, corners.getPixel(20, 15))
    }

    @Test
    fun onlyAssetImagesOfTheServerCacheTheirSourceAndASizeGivesAPlaceholder() {
        val server = YLAPIUtil.endpoint(context).toString()
        // Only a URL that starts with the endpoint followed directly by "asset/" caches its source
        // (ALL); a "v1/asset" path or another host caches only the resource.
        assertEquals(DiskCacheStrategy.ALL, glide.getRequest("${server}asset/a.png").diskCacheStrategy)
        assertEquals(DiskCacheStrategy.RESOURCE, glide.getRequest("${server}v1/asset/a.png").diskCacheStrategy)
        assertEquals(DiskCacheStrategy.RESOURCE, glide.getRequest("http://localhost:8080/asset/a.png").diskCacheStrategy)

        // A size of 40x30 becomes the override size and brings a placeholder.
        val sized = glide.getRequest("${server}asset/a.png", YLImageUtil.Size(40, 30))
        assertEquals(40, sized.overrideWidth)
        assertEquals(30, sized.overrideHeight)
        assertNotNull(sized.placeholderDrawable)
        // A zero width falls back to the original size and gives no placeholder.
        val empty = glide.getRequest("${server}asset/a.png", YLImageUtil.Size(0, 30))
        assertEquals(Target.SIZE_ORIGINAL, empty.overrideWidth)
        assertNull(empty.placeholderDrawable)
    }

    @Test
    fun fitXYShowsAPlaceholderOfTheSizeTheUrlNames() {
        // The files are never created and the drawable is read right after fitXY without idling,
        // so whatever is there is the placeholder.
        fun placeholderOf(name: String): Bitmap? {
            val view = imageView()
            glide.fitXY(Uri.fromFile(File(context.cacheDir, name)).toString(), view)
            return (view.drawable as? BitmapDrawable)?.bitmap
        }
        val small = placeholderOf("photo_40x30.png")!!
        assertEquals(40 to 30, small.width to small.height)
        // wider than the window: scaled down to the window width, aspect ratio kept
        val windowWidth = context.resources.displayMetrics.widthPixels
        val large = placeholderOf("photo_4000x3000.png")!!
        // 4000x3000 is scaled to the window width with its 4:3 ratio kept; with a 320 px window
        // that gives 320x240.
        assertEquals(windowWidth to windowWidth * 3 / 4, large.width to large.height)
        // A name without a size gives no placeholder.
        assertNull(placeholderOf("photo.png"))
    }
}
