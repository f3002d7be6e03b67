package li.yapp.sdk.core.presentation.view

import android.widget.LinearLayout
import androidx.core.view.children
import li.yapp.YappliApplication
import li.yapp.sdk.R
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON
import li.yapp.sdk.testing.RunningApp
import li.yapp.sdk.testing.idleUntil
import li.yapp.sdk.testing.texts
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
            val tabs = activity.findViewById<LinearLayout>(R.id.main_tab_bar)

            assertEquals(listOf("Home", "News"), texts(tabs))
            assertEquals("Home", shownEntry(activity))
            assertEquals("/api/tabbar", app.server.takeRequest().path)

            tabs.children.last().performClick()
            idleUntil { shownEntry(activity) == "News" }
            assertEquals("News", shownEntry(activity))
        }
    }
}
