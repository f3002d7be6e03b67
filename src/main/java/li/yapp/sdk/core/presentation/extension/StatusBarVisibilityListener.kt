/*
 * Reapplies the chosen status bar state whenever insets reach the view, setting decor fitting to
 * match so content stays inset while the bar shows and extends under it while hidden.
 */
package li.yapp.sdk.core.presentation.extension

import android.view.View
import android.view.Window
import android.view.WindowInsets
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Shows the status bar when [mode] is 0, otherwise hides it.
 */
class StatusBarVisibilityListener(
    private val windowInsetsController: WindowInsetsControllerCompat,
    private val window: Window,
    private val mode: Int
) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        when(mode){
            0 -> {
                windowInsetsController.show(WindowInsetsCompat.Type.statusBars())
                // True keeps the layout inside the system bar insets.
                WindowCompat.setDecorFitsSystemWindows(window, true)
            }
            else -> {
                windowInsetsController.hide(WindowInsetsCompat.Type.statusBars())
                // False lets content draw into the area the hidden bar used.
                WindowCompat.setDecorFitsSystemWindows(window, false)
            }
        }
        // Setting this listener replaces the view's own insets handling, so calling this keeps the
        // default padding and consumption.
        return view.onApplyWindowInsets(insets)
    }
}
