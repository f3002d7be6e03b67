/*
 * Checks the search history data source against a real Orma database: find lists a URL's keywords
 * newest first, save replaces only that URL's newest keyword, and deleteAll clears every URL. The
 * RxJava io scheduler is swapped for trampoline before each test and reset after it, so work
 * scheduled on io runs on the test thread.
 */
package li.yapp.sdk.repository.fragment

import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import li.yapp.sdk.core.data.db.OrmaDatabase
import li.yapp.sdk.model.database.YLSearchBarHistory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = android.app.Application::class)
class YLSearchBarHistoryLocalDataSourceTest {
    private val orma = OrmaDatabase.builder(RuntimeEnvironment.getApplication()).build()
    private val dataSource = YLSearchBarHistoryLocalDataSource(orma)

    @Before
    fun runIoWorkInPlace() {
        // save's result is not awaited here, so io work has to run on the calling thread for each
        // write to be visible to the next find.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun resetSchedulers() {
        RxJavaPlugins.reset()
    }

    /**
     * Blocks for the rows of one URL and keeps only their keywords, in the order find returns
     * them.
     */
    private fun keywords(url: String) = dataSource.find(url).blockingGet().map { it.keyword }

    @Test
    fun saveReplacesOnlyTheNewestKeywordOfAUrlFindListsNewestFirstAndDeleteAllEmpties() {
        assertEquals(listOf<String>(), keywords(PAGE))
        dataSource.save(PAGE, "old")
        dataSource.save(OTHER_PAGE, "hats")
        // save keeps one row per URL; a second, newer one is written straight to the table.
        orma.relationOfYLSearchBarHistory().inserter().execute(YLSearchBarHistory(PAGE, "shoes"))
        assertEquals(listOf("shoes", "old"), keywords(PAGE))

        // Saving the keyword that is already newest leaves the list as it was, with no duplicate
        // row.
        dataSource.save(PAGE, "shoes")
        assertEquals(listOf("shoes", "old"), keywords(PAGE))

        dataSource.save(PAGE, "bags")
        // "bags" takes the place of "shoes", "old" stays, and the other URL's history is
        // untouched.
        assertEquals(listOf("bags", "old"), keywords(PAGE))
        assertEquals(listOf("hats"), keywords(OTHER_PAGE))

        dataSource.deleteAll().blockingAwait()
        assertEquals(listOf<String>(), keywords(PAGE))
        assertEquals(listOf<String>(), keywords(OTHER_PAGE))
    }

    private companion object {
        const val PAGE = "https://example.com/a"
        const val OTHER_PAGE = "https://example.com/b"
    }
}
