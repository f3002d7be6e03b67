/*
 * Tests YLNavigationBar drawing into a NavigationBarBinding inflated on a YLFragmentActivity. The
 * title and background colours come from appearance entries in the tab bar set on the application
 * in setUp. Two right buttons sit inline in reverse list order. Three buttons collapse into one
 * overflow button whose popup lists them in list order. Other tests cover icons loaded from an
 * image URL and resetNavigationBar emptying what draw filled.
 */
package li.yapp.sdk.core.presentation.util

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.util.YLNavigationBar.NavigationBarButtonData
import li.yapp.sdk.core.presentation.view.YLFragmentActivity
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.databinding.NavigationBarBinding
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON
import li.yapp.sdk.testing.TestApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File
import li.yapp.sdk.testing.idleUntil
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApplication::class)
class YLNavigationBarTest {
    private lateinit var activity: YLFragmentActivity
    private lateinit var binding: NavigationBarBinding
    private val clicked = mutableListOf<String>()

    /**
     * Builds one category entry: the scheme's query holds the appearance key and the term holds
     * its value.
     */
    private fun appearance(key: String, value: String) =
        """{"scheme": "https://app.example/#!/appearance?$key", "term": "$value"}"""

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(YLFragmentActivity::class.java).setup().get()
        // Four colours are set: red title, a shadow colour, blue back-item title (read from
        // centerContentTitleText below) and a green background.
        val tabbar = """{"feed": {"category": [
            ${appearance("navigationbar-title-color", "#FF0000")},
            ${appearance("navigationbar-title-shadow-color", "#123456")},
            ${appearance("navigationbar-back-item-title-color", "#0000FF")},
            ${appearance("navigationbar-background-color", "#00FF00")}
        ]}}"""
        (activity.application as BaseApplication).setTabbarJson(YLGsonUtil.gson().fromJson(tabbar, YLTabbarJSON::class.java))
        // The FrameLayout is passed only to supply layout params, because attachToParent is false.
        binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(activity), R.layout.navigation_bar, FrameLayout(activity), false
        ) as NavigationBarBinding
    }

    /**
     * Each button adds its own name to clicked, so the order of clicks shows which listener each
     * view runs.
     */
    private fun button(name: String) = NavigationBarButtonData(
        listener = View.OnClickListener { clicked += name }, title = name, imageId = R.drawable.ico_dot
    )

    @Test
    fun theBarDrawsTheTitleAndColoursOfTheAppearanceMapWithTwoButtonsInline() {
        // navigationTitle is set, so it is shown instead of the activity title. The last test
        // covers the case where it is absent.
        activity.navigationTitle = "News"
        val bar = YLNavigationBar(activity)

        bar.draw(binding, rightView = bar.createRightNavigationButtonsView(listOf(button("share"), button("search"))))

        assertEquals("News", binding.titleText.text.toString())
        assertEquals(View.VISIBLE, binding.titleText.visibility)
        assertEquals(Color.RED, binding.titleText.currentTextColor)
        assertEquals(Color.parseColor("#123456"), binding.titleText.shadowColor)
        assertEquals(Color.BLUE, binding.centerContentTitleText.currentTextColor)
        assertEquals(Color.GREEN, (binding.backgroundColorLayout.background as ColorDrawable).color)
        assertEquals(View.GONE, binding.titleImage.visibility)
        assertEquals(View.GONE, binding.debugIcon.visibility)

        // the two buttons sit in the bar, the first of the list rightmost
        val buttons = binding.rightContainer.getChildAt(0) as LinearLayout
        assertEquals(View.VISIBLE, binding.rightContainer.visibility)
        assertEquals(2, buttons.childCount)
        // Clicking child 0 records "search", the second in the list. The views are therefore in
        // reverse list order, which puts the first button rightmost.
        buttons.getChildAt(0).performClick()
        buttons.getChildAt(1).performClick()
        assertEquals(listOf("search", "share"), clicked)
    }

    @Test
    fun threeButtonsOpenTheOverflowMenuWhoseItemRunsItsButtonsListener() {
        val bar = YLNavigationBar(activity)
        val buttons = bar.createRightNavigationButtonsView(listOf(button("share"), button("search"), button("help")))
        bar.draw(binding, rightView = buttons)

        // one overflow button, whose click opens a menu of the three
        assertEquals(1, buttons.childCount)
        buttons.getChildAt(0).performClick()
        // The menu is found as the shadow application's latest popup window. Its cells follow list
        // order.
        val menu = shadowOf(activity.application).latestPopupWindow
        val cells = menu.contentView.findViewById<LinearLayout>(R.id.popup_container)
        assertEquals(listOf("share", "search", "help"), (0 until cells.childCount).map {
            cells.getChildAt(it).findViewById<TextView>(R.id.title).text.toString()
        })

        // A click on the second cell runs only search's listener and closes the menu.
        cells.getChildAt(1).performClick()
        assertEquals(listOf("search"), clicked)
        assertFalse(menu.isShowing)
    }

    @Test
    fun aButtonOfAnImageUrlShowsTheLoadedImageTinted() {
        val file = File(activity.cacheDir, "icon.png")
        // An 8×8 PNG is written to the cache so the file URL loads locally. idleUntil drives the
        // main looper until the load sets the drawable.
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val button = YLNavigationBar(activity).createNavigationButton(NavigationBarButtonData(imageUrl = Uri.fromFile(file).toString()))
        val icon = button.findViewById<ImageView>(R.id.icon)

        idleUntil { icon.drawable != null }
        assertNotNull(icon.drawable)
        // The loaded icon also gets a tint list.
        assertNotNull(icon.imageTintList)
    }

    @Test
    fun withoutANavigationTitleTheActivityTitleIsShownAndResetEmptiesTheBar() {
        activity.title = "Shop"
        val bar = YLNavigationBar(activity)
        // With edge-to-edge enabled, the background colour goes on navigationBarContainer rather
        // than backgroundColorLayout, so it also fills the area under the status bar.
        bar.draw(binding, leftView = View(activity), rightView = View(activity), isEdgeToEdgeEnabled = true)
        assertEquals("Shop", binding.titleText.text.toString())
        // edge to edge: the colour fills the container, under the status bar too
        assertEquals(Color.GREEN, (binding.navigationBarContainer.background as ColorDrawable).color)
        assertEquals(1, binding.leftContainer.childCount)

        // Both margins are two icon sizes. With a 24 px icon, for example, each would be 48 px.
        bar.setCenterContentTitleText(binding, 2)
        val margins = binding.centerContentTitleText.layoutParams as FrameLayout.LayoutParams
        assertEquals(margins.marginStart, margins.marginEnd)
        assertEquals(2 * activity.resources.getDimension(R.dimen.navigation_bar_icon_size).toInt(), margins.marginStart)

        // Reset removes the views draw added and hides the title.
        bar.resetNavigationBar(binding)
        assertEquals(0, binding.leftContainer.childCount)
        assertEquals(0, binding.rightContainer.childCount)
        assertEquals(View.GONE, binding.titleText.visibility)
    }
}
