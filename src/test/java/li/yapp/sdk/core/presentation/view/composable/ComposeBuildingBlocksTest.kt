package li.yapp.sdk.core.presentation.view.composable

import android.graphics.Color as AndroidColor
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
import li.yapp.sdk.testing.showCompose
import li.yapp.sdk.testing.tapText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = android.app.Application::class)
class ComposeBuildingBlocksTest {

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

    @Test
    fun loadingScreenShowsWithTheDesignSettingsAroundIt() {
        val settings = ApplicationDesignSettings(
            ApplicationDesignSettings.StatusBar(AndroidColor.BLACK, StatusBarStyleType.DARK),
            ApplicationDesignSettings.ListDesign(AndroidColor.RED),
        )
        val activity = showCompose {
            CompositionLocalProvider(LocalApplicationDesignSettings provides settings) {
                LoadingScreen(type = LoadingScreenType.FullScreen)
            }
        }
        assertTrue(activity.window.decorView.height > 0)
    }

    @Test
    fun tabBarReportsTheTappedTabsOwnIndex() {
        val selected = mutableListOf<Int>()
        val tabs = listOf(TabItemBluePrint(10, "Home"), TabItemBluePrint(20, "News"), TabItemBluePrint(30, "Shop"))
        val activity = showCompose {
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
