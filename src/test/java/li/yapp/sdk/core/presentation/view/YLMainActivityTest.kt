package li.yapp.sdk.core.presentation.view

import li.yapp.YappliApplication
import li.yapp.sdk.R
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON
import li.yapp.sdk.testing.RunningApp
import li.yapp.sdk.testing.composeTexts
import li.yapp.sdk.testing.idleUntil
import li.yapp.sdk.testing.tapText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 3 through the real application: the launcher shows the tabs of the tab bar the server gives. */
@RunWith(RobolectricTestRunner::class)
@Config(application = YappliApplication::class)
class YLMainActivityTest {
    private val tabbar = """{"feed": {"entry": [
        {"id": "home", "title": "Home", "link": [{"href": "http://127.0.0.1:8080/api/atom/pages/home", "title": "Home"}]},
        {"id": "news", "title": "News", "link": [{"href": "http://127.0.0.1:8080/api/atom/pages/news", "title": "News"}]}
    ]}}"""

    private fun shownEntry(activity: YLMainActivity): String? {
        val root = activity.supportFragmentManager.findFragmentById(R.id.main_content) as YLRootFragment
        return YLGsonUtil.gson().fromJson(root.requireArguments().getString("entry"), YLTabbarJSON.Entry::class.java).title
    }

    @Test
    fun showsOneTabPerEntryOfTheServedTabBarAndTheSelectedEntrysScreen() {
        RunningApp(mapOf("api/tabbar" to tabbar)).use { app ->
            val activity = app.startMainActivity()
            assertEquals(listOf("Home", "News"), composeTexts(activity.findViewById(R.id.main_tab_bar)))
            assertEquals("Home", shownEntry(activity))
            assertEquals("/api/tabbar", app.server.takeRequest().path)

            tapText(activity, "News")
            idleUntil { shownEntry(activity) == "News" }
            assertEquals("News", shownEntry(activity))
        }
    }
}
