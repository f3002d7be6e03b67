/*
 * Checks shared Compose pieces in isolation, each shown by showCompose in a plain application:
 * text buttons, a disabled button's drawing, the full-screen loading screen and the tab bar. Taps
 * go through the tap-by-text helper, and results are read from recorded callbacks, Compose texts
 * or a pixel copy of the window.
 */
package li.yapp.sdk.core.presentation.view.composable

import android.graphics.Bitmap
import android.graphics.Color as AndroidColor
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.PixelCopy
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings
import li.yapp.sdk.core.domain.entity.StatusBarStyleType
import li.yapp.sdk.core.domain.entity.TabBarAnimationType
import li.yapp.sdk.core.presentation.view.composable.local.LocalApplicationDesignSettings
import li.yapp.sdk.core.presentation.view.model.TabItemBluePrint
import li.yapp.sdk.testing.composeTexts
import li.yapp.sdk.testing.idle
import li.yapp.sdk.testing.showCompose
import li.yapp.sdk.testing.tapText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * A plain Application keeps the app's own startup out of these tests.
 */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = android.app.Application::class)
class ComposeBuildingBlocksTest {

    /**
     * The disabled button is tapped between the two enabled ones, so the recorded order shows it
     * added nothing and did not stop later taps.
     */
    @Test
    fun textButtonsShowTheirTextAndClickOnlyWhenEnabled() {
        val clicks = mutableListOf<String>()
        val activity = showCompose {
            Column {
                SmallTextButton(text = "Small", textColor = Color.Black, onClick = { clicks += "Small" })
                MediumTextButton(text = "Medium", textColor = Color.Black, onClick = { clicks += "Medium" })
                LargeTextButton(text = "Off", textColor = Color.Black, enabled = false, onClick = { clicks += "Off" })
            }
        }
        assertTrue(composeTexts(activity).containsAll(listOf("Small", "Medium", "Off")))

        tapText(activity, "Small")
        tapText(activity, "Off")
        tapText(activity, "Medium")

        assertEquals(listOf("Small", "Medium"), clicks)
    }

    /**
     * Native graphics mode makes the window render real pixels, so the copied bitmap shows what
     * was drawn.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aDisabledButtonWithoutABackgroundShowsWhatLiesUnderIt() {
        val activity = showCompose {
            Box(Modifier.background(Color.White)) { LargeTextButton(text = "Off", textColor = Color.Black, enabled = false, onClick = {}) }
        }
        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        System.setProperty("robolectric.pixelCopyRenderMode", "hardware")
        // The copy is posted on the main looper, and idle() lets it finish before the bitmap is
        // read.
        PixelCopy.request(activity.window, bitmap, {}, Handler(Looper.getMainLooper()))
        idle()
        // inside the button, left of its text
        val at = IntArray(2).also { activity.findViewById<View>(android.R.id.content).getLocationInWindow(it) }
        val dp = activity.resources.displayMetrics.density
        // The pixel lies 4dp right and 28dp down from the content's origin, so at density 2 it is
        // 8 px and 56 px in. White there means the disabled button painted nothing over the white
        // box.
        assertEquals(AndroidColor.WHITE, bitmap.getPixel(at[0] + (4 * dp).toInt(), at[1] + (28 * dp).toInt()))
    }

    @Test
    fun loadingScreenShowsWithTheDesignSettingsAroundIt() {
        // A black status bar with its style and a red list color, given to the loading screen
        // through the composition local.
        val settings = ApplicationDesignSettings(
            ApplicationDesignSettings.StatusBar(AndroidColor.BLACK, StatusBarStyleType.DARK),
            ApplicationDesignSettings.ListDesign(AndroidColor.RED),
        )
        // Animations off, as on a test device: the indicator's endless animation would keep the main looper busy
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val activity = showCompose {
            CompositionLocalProvider(LocalApplicationDesignSettings provides settings) {
                LoadingScreen(type = LoadingScreenType.FullScreen)
            }
        }
        // A non-zero window height shows that composition and layout finished without the looper
        // staying busy.
        assertTrue(activity.window.decorView.height > 0)
    }

    @Test
    fun tabBarReportsTheTappedTabsOwnIndex() {
        val selected = mutableListOf<Int>()
        // The ids 10, 20 and 30 differ from the positions 0 to 2, so reporting the position
        // instead of the id would give 1 and 2 and fail.
        val tabs = listOf(TabItemBluePrint(10, "Home"), TabItemBluePrint(20, "News"), TabItemBluePrint(30, "Shop"))
        val activity = showCompose {
            // The fixed 56dp height gives the tab bar the room of a real bar.
            Column(Modifier.height(56.dp)) {
                StateFullTabBar(tabs, Color.DarkGray, TabBarAnimationType.SCALE) { selected.add(it) }
            }
        }
        assertEquals(listOf("Home", "News", "Shop"), composeTexts(activity))

        tapText(activity, "News")
        tapText(activity, "Shop")

        assertEquals(listOf(20, 30), selected)
    }
}
