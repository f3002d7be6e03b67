package li.yapp.sdk.core.presentation.extension

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver

/** Told when the soft keyboard opens or closes over an activity. */
interface SoftKeyboardStateChangeListener {
    fun onSoftKeyboardStateChanged(opened: Boolean)
}

private val keyboardLayoutListeners = mutableMapOf<SoftKeyboardStateChangeListener, ViewTreeObserver.OnGlobalLayoutListener>()

/** Whether the keyboard covers part of the window (more than a quarter of the screen). */
private fun Activity.isSoftKeyboardOpened(): Boolean {
    val root = window.decorView
    val visible = Rect().also { root.getWindowVisibleDisplayFrame(it) }
    return root.height - visible.bottom > root.height / 4
}

/** Calls [listener] whenever the keyboard's state changes, until it is removed. */
fun Activity.addSoftKeyboardStateChangeListener(listener: SoftKeyboardStateChangeListener) {
    var opened = isSoftKeyboardOpened()
    val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val now = isSoftKeyboardOpened()
        if (now != opened) {
            opened = now
            listener.onSoftKeyboardStateChanged(now)
        }
    }
    keyboardLayoutListeners[listener] = layoutListener
    window.decorView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
}

fun Activity.removeSoftKeyboardStateChangeListener(listener: SoftKeyboardStateChangeListener) {
    keyboardLayoutListeners.remove(listener)?.let { window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
}

/** Runs [action] once the keyboard is open: at once when it already is. */
fun Activity.doOnSoftKeyboardOpened(action: () -> Unit) {
    if (isSoftKeyboardOpened()) {
        action()
        return
    }
    addSoftKeyboardStateChangeListener(object : SoftKeyboardStateChangeListener {
        override fun onSoftKeyboardStateChanged(opened: Boolean) {
            if (opened) {
                removeSoftKeyboardStateChangeListener(this)
                action()
            }
        }
    })
}
