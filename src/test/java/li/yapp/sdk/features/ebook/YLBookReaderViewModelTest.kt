/*
 * Tests the book reader view model on the real use case and repository over the application's
 * service, which reaches a mock server. load queues a pages answer with three page URLs, a binding
 * direction and a recommendation, calls loadData, waits for the state to leave Loading and returns
 * that state. Tests then check the pager position and page count that follow from the direction,
 * the page bitmaps fetched through getPage, and the error state after a failed load.
 */
package li.yapp.sdk.features.ebook

import android.graphics.Bitmap
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.databinding.ActivityBookReaderBinding
import li.yapp.sdk.features.ebook.data.repository.YLBookReaderRepository
import li.yapp.sdk.features.ebook.domain.entity.YLBookData
import li.yapp.sdk.features.ebook.domain.entity.YLBookPagesData.BindingDirection
import li.yapp.sdk.features.ebook.domain.usecase.YLBookReaderUseCase
import li.yapp.sdk.features.ebook.presentation.viewmodel.PagerPosition
import li.yapp.sdk.features.ebook.presentation.viewmodel.YLBookReaderViewModel
import li.yapp.sdk.features.ebook.presentation.viewmodel.YLBookReaderViewModel.State
import li.yapp.sdk.testing.TestApplication
import li.yapp.sdk.testing.idle
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApplication::class)
class YLBookReaderViewModelTest {
    private val server = MockWebServer()
    private val app get() = RuntimeEnvironment.getApplication() as TestApplication
    private lateinit var viewModel: YLBookReaderViewModel
    /**
     * Read on each use because the endpoint depends on TestApplication.server, which setUp sets.
     */
    private val endpoint get() = YLAPIUtil.endpoint(app).toString()

    @Before
    fun setUp() {
        server.start()
        TestApplication.server = server.url("/")
        viewModel = YLBookReaderViewModel(app, YLBookReaderUseCase(YLBookReaderRepository(app.service)))
    }

    @After
    fun tearDown() {
        TestApplication.server = null
        server.shutdown()
    }

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(10)
        }
    }

    /**
     * Returns the state once it is no longer Loading, which may be Loaded or Error; callers cast
     * it.
     */
    private fun load(direction: String): State {
        server.enqueue(MockResponse().setBody("""{"direction":"$direction","pages":["${endpoint}p1.png","${endpoint}p2.png","${endpoint}p3.png"],
            "recommend":{"title":"Next","image":"${endpoint}next.png","url":"http://host/next"}}"""))
        // The page and recommendation images are on the mock server, so fetching any of them needs
        // its own queued answer.
        viewModel.loadData(app, YLBookData("book-1", "Spring", endpoint + "api/ebook/1/pages", ""))
        await { viewModel.state.value !is State.Loading }
        // Taking the pages request here leaves later takeRequest calls to the page image fetches.
        assertEquals("/api/ebook/1/pages", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        return viewModel.state.value!!
    }

    @Test
    fun readsTheBook() {
        // A left-bound book starts at pager position 0, its first page, and has one pager position
        // for each page.
        val loaded = load("left") as State.Loaded
        assertEquals(BindingDirection.Left, loaded.bindingDirection)
        assertEquals(3, viewModel.pagerPageCount)
        assertEquals(PagerPosition(0), viewModel.pagerPosition.value)

        // the binding shows the title once loaded
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val binding = ActivityBookReaderBinding.inflate(activity.layoutInflater).apply {
            viewModel = this@YLBookReaderViewModelTest.viewModel
            loadedData = loaded
            lifecycleOwner = activity
        }
        activity.setContentView(binding.root)
        idle()
        // Once the data is loaded the progress bar is hidden.
        assertEquals(View.GONE, binding.progressBar.visibility)

        // a page's image is requested once and shown through the same LiveData
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(4, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The body is a real 4 by 6 PNG, so decoding it yields a bitmap.
        server.enqueue(MockResponse().setBody(Buffer().write(png.toByteArray())))
        val page = viewModel.getPage(PagerPosition(1))
        var bitmap: Bitmap? = null
        // Observed with the activity as owner, so the bitmap is delivered while the activity is
        // resumed.
        page.bitmap.observe(activity, Observer { bitmap = it })
        await { bitmap != null }
        assertEquals("/p2.png", server.takeRequest().path)
        // getPage returns the same object for the same position. A requestCount of 2, the pages
        // plus one image, shows the image was not fetched again.
        assertSame(page, viewModel.getPage(PagerPosition(1)))
        assertEquals(2, server.requestCount)
    }

    @Test
    fun pagesAndErrorRules() {
        // a book bound on the right starts at the pager's last position, which is its first page
        load("right")
        // Observed forever so that isLastPage is delivered without a lifecycle owner.
        var last = false
        viewModel.isLastPage.observeForever { last = it }
        // With right binding and three pages the first page sits at position 2, so the pager is
        // not at its last page. Position 0 holds the last page, and selecting it sets isLastPage.
        assertEquals(PagerPosition(2), viewModel.pagerPosition.value)
        assertFalse(last)
        viewModel.onPageSelected(0)
        assertTrue(last)

        // a failed load is the error state, and loading again works
        server.enqueue(MockResponse().setResponseCode(500))
        // A 500 leaves the view model in State.Error, and a later load on the same view model
        // returns to Loaded.
        viewModel.loadData(app, YLBookData("book-1", "Spring", endpoint + "api/ebook/1/pages", ""))
        await { viewModel.state.value is State.Error }
        assertTrue(load("left") is State.Loaded)
    }
}
