package li.yapp.sdk.testing

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Shows [content] in a new ComponentActivity and lets the first frame run. */
fun showCompose(content: @Composable () -> Unit): ComponentActivity {
    val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    activity.setContent(content = content)
    idle()
    return activity
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

private fun composeRoots(view: View): List<ViewRootForTest> =
    (if (view is ViewRootForTest) listOf(view) else emptyList()) +
        (if (view is ViewGroup) (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) } else emptyList())

private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

private fun allNodes(view: View) =
    composeRoots(view).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }

/** The texts the Compose content of [activity] shows. */
fun composeTexts(activity: ComponentActivity): List<String> = composeTexts(activity.window.decorView)

/** The texts the Compose content under [view] (such as a dialog's decor view) shows. */
fun composeTexts(view: View): List<String> =
    allNodes(view).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

/** Taps the middle of the node that shows [text], with real touch events. */
fun tapText(activity: ComponentActivity, text: String) = tapText(activity.window.decorView, text)

/** The node under [view] that shows [text], with its window's root view. */
private fun textNode(view: View, text: String): Pair<View, SemanticsNode> = composeRoots(view).firstNotNullOf { root ->
    nodes(root.semanticsOwner.unmergedRootSemanticsNode)
        .firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        ?.let { (root as View).rootView to it }
}

/** Taps the middle of the node under [view] that shows [text], with real touch events sent to its window. */
fun tapText(view: View, text: String) {
    val (rootView, node) = textNode(view, text)
    val center = node.boundsInWindow.center
    touch(rootView, center.x, center.y)
    idle()
}

/** Whether the node under [view] that shows [text] is shown whole, not cut off by the bounds of its views. */
fun shownWhole(view: View, text: String): Boolean = textNode(view, text).second.let { it.boundsInWindow.height >= it.size.height - 1 }

/** The texts under [view] drawn in bold (such as the tab bar's selected tab). */
fun composeBoldTexts(view: View): List<String> = allNodes(view).filter { node ->
    val layouts = mutableListOf<TextLayoutResult>()
    node.config.getOrNull(SemanticsActions.GetTextLayoutResult)?.action?.invoke(layouts)
    layouts.any { it.layoutInput.style.fontWeight == FontWeight.Bold }
}.flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

/**
 * Taps the middle of [view], scrolled into sight, with real touch events sent to its window as the
 * device sends them; what the tap posts (a click) runs as the caller lets the main looper run.
 */
fun tap(view: View) {
    view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
    idle()
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    touch(view.rootView, at[0] + view.width / 2f, at[1] + view.height / 2f)
}

private fun touch(root: View, x: Float, y: Float) {
    val time = SystemClock.uptimeMillis()
    root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
    root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
}
