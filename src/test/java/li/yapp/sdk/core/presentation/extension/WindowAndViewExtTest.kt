/*
 * Tests the Window and View extension functions on a fully set up Activity. The status bar checks
 * cover colour, icon appearance and edge-to-edge margins. Other tests cover a swipe-to-dismiss
 * gesture that moves fellow views, margins and padding set and read in Dp, and searching up and
 * down the view tree by class. Each result is read back from the real window and view state, not
 * from the extensions themselves.
 */
package li.yapp.sdk.core.presentation.extension

import android.app.Activity
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import li.yapp.sdk.R
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings
import li.yapp.sdk.core.domain.entity.StatusBarStyleType
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = android.app.Application::class)
class WindowAndViewExtTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val window = activity.window
    private val content = activity.findViewById<ViewGroup>(android.R.id.content)

    /**
     * Gives the light-status-bar appearance bit when it is set, or 0 otherwise.
     */
    private fun lightIcons() = window.insetsController!!.systemBarsAppearance and APPEARANCE_LIGHT_STATUS_BARS

    @Test
    fun statusBarColourIsMadeOpaqueOverWhiteAndTheStyleSetsTheIconFlag() {
        window.setStatusBarColor(Color.RED, StatusBarStyleType.LIGHT)
        assertEquals(Color.RED, window.statusBarColor)
        assertEquals(APPEARANCE_LIGHT_STATUS_BARS, lightIcons())

        // Half-transparent black is blended over white channel by channel. With alpha 0x80 each
        // channel is 255 × (1 − 128/255) = 127, which is 0x7f, so the result is opaque grey.
        // Opaque red is left unchanged.
        window.setStatusBarColor(Color.argb(0x80, 0, 0, 0), StatusBarStyleType.DARK)
        assertEquals(Color.rgb(0x7f, 0x7f, 0x7f), window.statusBarColor)
        assertEquals(0, lightIcons())
    }

    @Test
    fun edgeToEdgeClearsTheStatusBarAndKeepsContentAboveTheNavigationBar() {
        window.setUpEdgeToEdge(style = StatusBarStyleType.LIGHT)
        // The framework's navigation bar height is expected as the content's bottom margin. The
        // check that it is greater than zero keeps the margin assertion from passing trivially.
        val navigationBarHeight = activity.resources.getDimensionPixelSize(
            activity.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        )
        assertEquals(Color.TRANSPARENT, window.statusBarColor)
        assertEquals(navigationBarHeight, (content.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin)
        assertTrue(navigationBarHeight > 0)

        // Removing edge-to-edge clears the margin and applies the design settings' status bar. Its
        // DARK style clears the icon flag.
        window.removeEdgeToEdge(
            ApplicationDesignSettings(
                ApplicationDesignSettings.StatusBar(Color.BLUE, StatusBarStyleType.DARK),
                ApplicationDesignSettings.ListDesign(Color.BLACK),
            )
        )
        assertEquals(0, (content.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin)
        assertEquals(Color.BLUE, window.statusBarColor)
        assertEquals(0, lightIcons())
    }

    /**
     * Sends down, two moves to half and then the full distance, and up, 10 ms apart. All are
     * straight down from y = 10.
     */
    private fun drag(view: View, distance: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10f, 10f + distance / 2, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10f, 10f + distance, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 10f, 10f + distance, 0))
    }

    @Test
    fun swipingDownPastTheThresholdDismissesAndMovesTheFellowViews() {
        val threshold = activity.resources.getDimensionPixelSize(R.dimen.ec_connect_detail_pop_back_threshold)
        val page = FrameLayout(activity).also { content.addView(it) }
        val header = TextView(activity).also { content.addView(it) }
        var dismissed = 0
        page.setSwipeDismissGestureCallback(fellowViews = arrayOf(header)) { dismissed++ }

        // the touch moves twice the drag ratio (2) per pixel of offset
        drag(page, threshold.toFloat())
        assertEquals(0, dismissed)
        // Example with a threshold of 100 px: a 100 px drag gives an offset of 50. That is under
        // the threshold, so nothing is dismissed and the header moves up by 50.
        assertEquals(-threshold / 2f, header.translationY)

        // With 100 px, a 240 px drag gives an offset of 120. That is past the threshold, so the
        // view is dismissed once and the header sits at −120.
        drag(page, threshold * 2f + 40f)
        assertEquals(1, dismissed)
        assertEquals(-(threshold + 20f), header.translationY)
    }

    @Test
    fun marginsAndPaddingGoInAndOutInDp() {
        val view = View(activity)
        val rect = RectDp(Dp(1f), Dp(2f), Dp(3f), Dp(4f))
        view.layoutParams = LinearLayout.LayoutParams(10, 20)
        view.setMargin(rect)
        view.setPadding(rect)
        // Dp values go to pixels and are read back as equal, while setMargin leaves the layout
        // size unchanged.
        assertEquals(rect, view.getMargin())
        assertEquals(rect, view.getPadding())
        assertEquals(20, view.layoutParams.height)

        // These params are plain ViewGroup.LayoutParams with no margins, yet the margin still
        // reads back as set. A view with no params at all reports zero on every side.
        val plain = View(activity).apply { layoutParams = ViewGroup.LayoutParams(10, 20) }
        plain.setMargin(rect)
        assertEquals(rect, plain.getMargin())
        assertEquals(RectDp(Dp(0f), Dp(0f), Dp(0f), Dp(0f)), View(activity).getMargin())
    }

    @Test
    fun ancestorAndDescendantSearchByClass() {
        val outer = LinearLayout(activity)
        val frame = FrameLayout(activity).also { outer.addView(it) }
        val text = TextView(activity).also { frame.addView(it) }
        val nested = LinearLayout(activity).also { frame.addView(it) }
        val deep = TextView(activity).also { nested.addView(it) }

        // The search begins at the parent. deep's nearest LinearLayout is nested, not outer. outer
        // has no parent, so it gives null.
        assertSame(frame, text.findParentByClass(FrameLayout::class))
        assertSame(nested, deep.findParentByClass(LinearLayout::class))
        assertNull(outer.findParentByClass(FrameLayout::class))
        // Matches come in depth-first order: text inside frame, then deep inside nested.
        assertEquals(listOf(text, deep), outer.findDescendantsByClass(TextView::class))
        // a matching group is returned without its own children
        assertEquals(listOf(nested), outer.findDescendantsByClass(LinearLayout::class))
        // frame is found even though it is a direct child of the view searched from.
        assertFalse(outer.findDescendantsByClass(FrameLayout::class).isEmpty())
    }
}
