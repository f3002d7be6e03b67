/*
 * Tests the root fragment that turns one tab bar entry's links into its own row of tabs, using two
 * screen fragments routed by path prefix. setUp registers those routes on the router and opens a
 * bare activity, show adds the root fragment with a built entry, and tearDown removes the routes.
 * The tests check which links become tabs, selection and bar visibility, redirects, the restart on
 * no usable link, what the shown screen asks of the action bar and scroll menu, and the child back
 * stack. Each step that commits or clicks is followed by idle() before its assertions read state.
 */
package li.yapp.sdk.core.presentation.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import li.yapp.sdk.R
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.presentation.util.YLNavigationBar
import li.yapp.sdk.core.presentation.view.interfaces.ActionBarCustomize
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.scrollmenu.presentation.view.interfaces.ScrollMenuCustomize
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.testing.TestApplication
import li.yapp.sdk.testing.idle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** A tab's screen: it asks for an overlapping action bar with a custom bar and no scroll-menu swipe. */
class TabScreen : Fragment(), ActionBarCustomize, ScrollMenuCustomize {
    /**
     * The href of the link this screen was opened with, parsed from its "link" string argument, so
     * a test can tell which tab's screen is shown.
     */
    val href: String get() = YLGsonUtil.gson().fromJson(requireArguments().getString("link"), YLLink::class.java).href

    override fun onCreateView(inflater: android.view.LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = View(context)

    /**
     * Emits the single companion instance, so the test can match the value that the root forwards
     * against that same object. Two separately written lambdas would never be equal.
     */
    override val customActionBarCreator: Flow<(ViewGroup, List<YLNavigationBar.NavigationBarButtonData>) -> View?> =
        flowOf(creator)
    override val needsActionBarOverlap: Flow<Boolean> = flowOf(true)
    override val scrollMenuSwipeEnabled: Flow<Boolean> = flowOf(false)

    companion object {
        // One shared lambda, because lambdas are only equal to themselves.
        val creator: (ViewGroup, List<YLNavigationBar.NavigationBarButtonData>) -> View? = { parent, _ -> View(parent.context) }
    }
}

/** A tab's screen with no say on the action bar or the scroll menu. */
class PlainScreen : Fragment() {
    /**
     * Implements neither customization interface, so the root must fall back to its defaults while
     * this screen is shown.
     */
    override fun onCreateView(inflater: android.view.LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = View(context)
}

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApplication::class)
class YLRootFragmentTest {
    /**
     * A plain FragmentActivity, so the root fragment is tested without the main activity around
     * it.
     */
    private lateinit var activity: FragmentActivity

    @Before
    fun setUp() {
        // Links whose path holds "news/" or "plain/" resolve to these screens, while the
        // "unknown/" and empty links used in the tests resolve to none.
        YLRouter.fragmentRoutes["news/"] = TabScreen::class.java
        YLRouter.fragmentRoutes["plain/"] = PlainScreen::class.java
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        // The routes go into the router's own map, so they are removed to keep them out of other
        // tests.
        YLRouter.fragmentRoutes.remove("news/")
        YLRouter.fragmentRoutes.remove("plain/")
    }

    /**
     * Builds an entry holding only a link list from (href, title) pairs, for example ("a" to "T")
     * gives one link with href "a" and title "T". It adds the root fragment with that entry at
     * once, then idles so the tabs and first screen exist before the root is returned.
     */
    private fun show(vararg links: Pair<String, String>): YLRootFragment {
        val entry = YLGsonUtil.gson().toJson(mapOf("link" to links.map { mapOf("href" to it.first, "title" to it.second) }))
        val root = YLRootFragment().apply { arguments = Bundle().apply { putString("entry", entry) } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, root).commitNow()
        idle()
        return root
    }

    /**
     * The Button inside each child of the tab bar, in bar order.
     */
    private fun YLRootFragment.tabButtons() =
        (0 until tabBar!!.childCount).map { tabBar!!.getChildAt(it).findViewById<Button>(R.id.content_tab_button) }

    /**
     * The cast fits only the tests whose shown tab is a TabScreen.
     */
    private fun YLRootFragment.shown() = childFragmentManager.findFragmentById(R.id.content_fragment) as TabScreen

    /**
     * Of four links, the empty href and the unrouted one are dropped, leaving two tabs with the
     * first one selected. A click then moves both the selection and the shown screen to the second
     * tab.
     */
    @Test
    fun oneTabPerResolvableLinkTheFirstSelectedAndTheTabBarShown() {
        val root = show(
            "https://app.example/news/1" to "Topics",
            "" to "Empty",
            "https://app.example/unknown/2" to "Unknown",
            "https://app.example/news/3" to "Events",
        )

        val buttons = root.tabButtons()
        assertEquals(listOf("Topics", "Events"), buttons.map { it.text.toString() })
        assertEquals(View.VISIBLE, root.tabBar!!.visibility)
        assertEquals(listOf(true, false), buttons.map { it.isSelected })
        assertEquals("https://app.example/news/1", root.shown().href)

        buttons[1].performClick()
        idle()
        assertEquals(listOf(false, true), buttons.map { it.isSelected })
        assertEquals("https://app.example/news/3", root.shown().href)
        // the root's entry goes on to the tab's screen with the link
        assertTrue(root.shown().requireArguments().containsKey("entry"))
    }

    /**
     * After the second tab is selected, changeCurrentFragment rebuilds the screens. The tabs must
     * not be duplicated, and the second tab stays selected and shown.
     */
    @Test
    fun aRedirectShowsEachTabOnceWithTheCurrentTabAnew() {
        val root = show("https://app.example/news/1" to "Topics", "https://app.example/news/3" to "Events")
        root.tabButtons()[1].performClick()
        idle()

        root.changeCurrentFragment()
        idle()
        assertEquals(listOf("Topics", "Events"), root.tabButtons().map { it.text.toString() })
        assertEquals(listOf(false, true), root.tabButtons().map { it.isSelected })
        assertEquals("https://app.example/news/3", root.shown().href)
    }

    @Test
    fun oneTabHidesTheTabBar() {
        val root = show("https://app.example/news/1" to "Topics")

        // The single tab button is still created, but the bar is hidden because there is nothing
        // to choose.
        assertEquals(1, root.tabBar!!.childCount)
        assertEquals(View.GONE, root.tabBar!!.visibility)
        assertEquals("https://app.example/news/1", root.shown().href)
    }

    /**
     * With no routable link the root builds no tab and no screen. Instead it shows the launch
     * error toast, starts the main activity and finishes the current one.
     */
    @Test
    fun noResolvableLinkRestartsTheAppWithTheErrorToast() {
        val root = show("https://app.example/unknown/2" to "Unknown")

        assertEquals(0, (root.view!!.findViewById<LinearLayout>(R.id.content_tabbar)).childCount)
        assertNull(root.childFragmentManager.findFragmentById(R.id.content_fragment))
        assertEquals(activity.getString(R.string.app_launch_error_message), ShadowToast.getTextOfLatestToast())
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals(YLMainActivity::class.java.name, restart.component!!.className)
        assertTrue(activity.isFinishing)
    }

    /**
     * The first tab is a TabScreen, so its overlap, custom bar creator and swipe setting reach the
     * root's state.
     */
    @Test
    fun theShownTabsActionBarAndScrollMenuSettingsAreForwarded() {
        val root = show("https://app.example/news/1" to "Topics", "https://app.example/news/3" to "Events")

        assertTrue(root.needsActionBarOverlap.value)
        assertEquals(TabScreen.creator, root.customActionBarCreator.value)
        assertFalse(root.scrollMenuSwipeEnabled.value)
    }

    @Test
    fun aScreenWithoutSettingsGivesTheDefaults() {
        val root = show("https://app.example/news/1" to "Topics", "https://app.example/plain/2" to "Plain")
        root.tabButtons()[1].performClick()
        idle()

        // PlainScreen sets neither value, so overlap falls back to false and the creator to the
        // default one.
        assertFalse(root.needsActionBarOverlap.value)
        assertEquals(ActionBarCustomize.defaultActionBarCreator, root.customActionBarCreator.value)
        // a screen without scroll-menu settings leaves the last one
        assertFalse(root.scrollMenuSwipeEnabled.value)
    }

    /**
     * Pushing a screen onto the root's child back stack hides the tabs. The first pop returns
     * true, brings the tabs and the first tab's screen back, and a second pop finds nothing and
     * returns false.
     */
    @Test
    fun aChildBackStackHidesTheTabsUntilPopped() {
        val root = show("https://app.example/news/1" to "Topics", "https://app.example/news/3" to "Events")

        root.childFragmentManager.beginTransaction().replace(R.id.content_fragment, TabScreen().apply {
            arguments = Bundle().apply { putString("link", """{"href": "https://app.example/news/9"}""") }
        }).addToBackStack(null).commit()
        idle()
        assertEquals(View.GONE, root.tabBar!!.visibility)

        assertTrue(root.popFirstBackStack())
        idle()
        assertEquals(View.VISIBLE, root.tabBar!!.visibility)
        assertEquals("https://app.example/news/1", root.shown().href)
        assertFalse(root.popFirstBackStack())
    }
}
