/*
 * Hosts the book detail fragment in a Robolectric activity and serves it one book feed from a mock
 * server set through TestApplication.server. The fragment takes the feed URL from the JSON in its
 * link argument, loads the feed and shows one entry at a time. onHorizontalScrollPageChanged
 * switches the shown entry. Tests check the views, texts, table rows and started intents that
 * follow from each entry's fields, polling with await first because the feed arrives on another
 * thread.
 */
package li.yapp.sdk.features.ebook

import android.view.View
import android.widget.Button
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import li.yapp.sdk.R
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.features.ebook.presentation.view.YLBookDetailFragment
import li.yapp.sdk.testing.TestApplication
import li.yapp.sdk.testing.idle
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApplication::class)
class YLBookDetailFragmentTest {
    private val server = MockWebServer()
    private val app get() = RuntimeEnvironment.getApplication() as TestApplication

    @Before
    fun setUp() {
        server.start()
        TestApplication.server = server.url("/")
    }

    @After
    fun tearDown() {
        TestApplication.server = null
        server.shutdown()
    }

    /**
     * Two entries. The first has two authors, one category, a read link and a via link. The second
     * has only a read link, which gives the cases with no author and no buy link. The image
     * sources do not point at the mock server.
     */
    private val feed = """{"feed":{"id":"ebook-1","title":"Books","entry":[
        {"title":"Spring","summary":"Flowers","content":{"src":"http://127.0.0.1:1/spring.png"},
         "author":[{"name":"Ann"},{"name":"Bob"}],"category":[{"label":"Pages","term":"24"}],
         "link":[{"rel":"alternate","href":"http://host/read/spring","title":"READ"},
                 {"rel":"via","href":"http://host/buy/spring","title":"BUY"}]},
        {"title":"Summer","summary":"Sea","content":{"src":"http://127.0.0.1:1/summer.png"},
         "link":[{"rel":"alternate","href":"http://host/read/summer","title":"READ"}]}]}}"""

    /**
     * Shorthand for findViewById on the activity.
     */
    private fun <T : View> FragmentActivity.view(id: Int) = findViewById<T>(id)

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun showsTheBooksAndTheirLinks() {
        server.enqueue(MockResponse().setBody(feed))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The link argument is a JSON string whose href is the feed URL on the mock server.
        val fragment = YLBookDetailFragment().apply {
            arguments = bundleOf("link" to """{"href":"${YLAPIUtil.endpoint(app)}api/ebook/1"}""")
        }
        // commitNow attaches the fragment right away, so loading has started before the wait
        // begins.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The title becomes non-empty once the first entry has been bound.
        await { activity.view<TextView>(R.id.title).text.isNotEmpty() }

        assertEquals("/api/ebook/1", server.takeRequest().path)
        assertEquals("Spring", activity.view<TextView>(R.id.title).text)
        assertEquals("Flowers", activity.view<TextView>(R.id.summary).text)
        // Author names are joined with a comma and a space.
        assertEquals("Ann, Bob", activity.view<TextView>(R.id.author).text)
        // Each category becomes one table row, with the label in the first cell and the term in
        // the second.
        val row = activity.view<TableLayout>(R.id.info_table).getChildAt(0) as TableRow
        assertEquals("Pages", (row.getChildAt(0) as TextView).text)
        assertEquals("24", (row.getChildAt(1) as TextView).text)
        // scroll_content holds one child for each entry.
        assertEquals(2, activity.view<android.widget.LinearLayout>(R.id.scroll_content).childCount)

        // the buy button opens its "via" link
        activity.view<Button>(R.id.button_buy).performClick()
        // The buy button starts an activity whose data is the entry's via link.
        assertEquals("http://host/buy/spring", shadowOf(activity).nextStartedActivity.dataString)

        // the second book: no author, no buy link
        fragment.onHorizontalScrollPageChanged(1)
        // Paging to the second entry rebinds the views at once, and its missing author and buy
        // link make those views GONE.
        assertEquals("Summer", activity.view<TextView>(R.id.title).text)
        assertEquals(View.GONE, activity.view<TextView>(R.id.author).visibility)
        assertEquals(View.GONE, activity.view<Button>(R.id.button_buy).visibility)
        activity.view<Button>(R.id.button_read).performClick()
        // The read button passes the entry in the entry extra, and that extra contains the entry's
        // read link.
        assertTrue(shadowOf(activity).nextStartedActivity.getStringExtra("entry")!!.contains("http://host/read/summer"))

        // back on the first book, its one category row shows once
        fragment.onHorizontalScrollPageChanged(0)
        // Coming back rebuilds the table, so the single category still gives one row and not two.
        assertEquals(1, activity.view<TableLayout>(R.id.info_table).childCount)
    }

    @Test
    fun aFeedWithNoBooksShowsItsTitle() {
        // A feed with no entries binds no book.
        server.enqueue(MockResponse().setBody("""{"feed":{"id":"ebook-1","title":"Books","entry":[]}}"""))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = YLBookDetailFragment().apply {
            arguments = bundleOf("link" to """{"href":"${YLAPIUtil.endpoint(app)}api/ebook/1","title":"Books"}""")
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The test waits on the navigation title, which is Books in both the link argument and the
        // feed.
        await { fragment.getNavigationTitle() != null }
        assertEquals("Books", fragment.getNavigationTitle())
    }
}
