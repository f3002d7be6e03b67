/*
 * Controls the window's status bar: hiding and showing it, its color and icon style, and switching
 * content between drawing behind the system bars and fitting inside them. On Android R and later,
 * visibility goes through a StatusBarVisibilityListener installed as the decor view's insets
 * listener, and style goes through the window's insets controller; older versions toggle
 * systemUiVisibility bits. setUpEdgeToEdge and removeEdgeToEdge undo each other, and the latter
 * restores the colors from ApplicationDesignSettings.
 */
package li.yapp.sdk.core.presentation.extension

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowInsetsController

import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings
import li.yapp.sdk.core.domain.entity.StatusBarStyleType
import li.yapp.sdk.core.presentation.view.util.binding.setMargin

@Suppress("DEPRECATION")
fun Window.hideStatusBar() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val controller = WindowInsetsControllerCompat(this, decorView)
        // This replaces any insets listener already on the decor view; hideStatusBar passes 1 here
        // and showStatusBar passes 0.
        decorView.setOnApplyWindowInsetsListener(StatusBarVisibilityListener(controller, this, 1))
    } else {
        // The OR keeps every other visibility flag and only adds fullscreen.
        decorView.systemUiVisibility = decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_FULLSCREEN
    }
}

fun Window.removeEdgeToEdge(designSettings: ApplicationDesignSettings) {
    val contentView = findViewById<View>(android.R.id.content)
    // Passing true makes content fit inside the system bars again, so the bottom margin that
    // setUpEdgeToEdge added for the navigation bar is reset to zero.
    WindowCompat.setDecorFitsSystemWindows(this, true)
    contentView.setMargin(0, 0, 0, 0)
    setStatusBarColor(
        designSettings.statusBar.backgroundColor,
        designSettings.statusBar.style
    )
}

fun Window.setStatusBarBackgroundColor(color: Int) {
    // Compositing over white makes the color opaque; half-transparent black 0x80000000 becomes
    // about 0xFF7F7F7F.
    this.statusBarColor = ColorUtils.compositeColors(color, Color.WHITE)
}

fun Window.setStatusBarColor(color: Int, style: StatusBarStyleType) {
    setStatusBarBackgroundColor(color)
    setStatusBarStyle(style)
}

fun Window.setStatusBarStyle(style: StatusBarStyleType) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // If the window has no insets controller, the style is left unchanged.
        insetsController?.let { controller ->
            when (style) {
                // DARK clears the light-status-bar appearance, which gives light icons; LIGHT sets
                // it, which gives dark icons.
                StatusBarStyleType.DARK -> {
                    controller.setSystemBarsAppearance(
                        0,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                    )
                }
                StatusBarStyleType.LIGHT -> {
                    controller.setSystemBarsAppearance(
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                    )
                }
            }
        }
    }
    else {
        @Suppress("DEPRECATION")
        val flagLightStatusBar = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // Only the light-status-bar bit changes: an AND with its inverse clears it, and an OR sets
        // it.
        decorView.systemUiVisibility = when (style) {
            StatusBarStyleType.DARK -> {
                decorView.systemUiVisibility and flagLightStatusBar.inv()
            }
            StatusBarStyleType.LIGHT -> {
                decorView.systemUiVisibility or flagLightStatusBar
            }
        }
    }
}

/**
 * StatusBarを透過にしてシステムバーの背後までコンテンツを描画する。
 * ナビゲーションバーがある場合は、`android.R.id.content` の下マージンにその高さを設定する。
 */
@Suppress("DEPRECATION")
fun Window.setUpEdgeToEdge(
    existNavigationBar: Boolean = true,
    style: StatusBarStyleType
) {
    val contentView = findViewById<View>(android.R.id.content)
    WindowCompat.setDecorFitsSystemWindows(this, false)
    val resources = contentView.resources

    // The status bar is made transparent so that content drawn behind it shows through.
    statusBarColor = Color.TRANSPARENT
    setStatusBarStyle(style)

    if (existNavigationBar) {
        // This platform dimension is a fixed value from resources, not the live inset; if it is
        // not found, the bottom margin is 0.
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        val navBottomInsetPx = when {
            resourceId > 0 -> resources.getDimensionPixelSize(resourceId)
            else -> 0
        }
        contentView.setMargin(
            left = 0,
            top = 0,
            right = 0,
            bottom = navBottomInsetPx
        )
    }
}

@Suppress("DEPRECATION")
fun Window.showStatusBar() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val controller = WindowInsetsControllerCompat(this, decorView)
        decorView.setOnApplyWindowInsetsListener(StatusBarVisibilityListener(controller, this, 0))
    } else {
        // The AND with the inverted flag clears fullscreen and keeps every other flag.
        decorView.systemUiVisibility =
            decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_FULLSCREEN.inv()
    }
}
