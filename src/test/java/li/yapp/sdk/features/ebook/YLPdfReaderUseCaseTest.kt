/*
 * Tests how the PDF reader use case turns a book feed into YLPdfData. request queues a feed built
 * from the given category and entry JSON, calls requestBookPages on a new use case and returns its
 * Result. The reader URL comes from the src of the text/html entry. The parameters come from the
 * term of the category whose scheme contains book?utm, split into key and value pairs.
 */
package li.yapp.sdk.features.ebook

import kotlinx.coroutines.runBlocking
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.exception.YLDataNotFoundException
import li.yapp.sdk.features.ebook.data.repository.YLBookReaderRepository
import li.yapp.sdk.features.ebook.domain.entity.YLPdfData
import li.yapp.sdk.features.ebook.domain.usecase.YLPdfReaderUseCase
import li.yapp.sdk.testing.TestApplication
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApplication::class)
class YLPdfReaderUseCaseTest {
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
     * Both arguments are inserted as raw JSON array items, so an empty string gives an empty
     * array.
     */
    private fun request(categories: String, entries: String): Result<YLPdfData> {
        server.enqueue(MockResponse().setBody("""{"feed":{"id":"book-1","title":"Spring catalogue",
            "category":[$categories],"entry":[$entries]}}"""))
        val useCase = YLPdfReaderUseCase(YLBookReaderRepository(app.service))
        // runBlocking waits for the suspend call, so the Result is ready when request returns.
        return runBlocking { useCase.requestBookPages(YLAPIUtil.endpoint(app).toString() + "api/book/1/sku") }
    }

    @Test
    fun requestsTheBookPages() {
        // The first category's scheme has no book?utm and is ignored, and the second's term gives
        // its two pairs in order. The image/png entry is passed over for the text/html one.
        val result = request(
            """{"scheme":"http://host/other","term":"?x=9"},{"scheme":"http://host/pdf/book?utm/","term":"?utm_source=app&utm_medium=ebook"}""",
            """{"content":{"type":"image/png","src":"http://host/cover.png"}},{"content":{"type":"text/html","src":"http://host/reader/1"}}""",
        )
        assertEquals("/api/book/1/sku", server.takeRequest().path)
        assertEquals(
            YLPdfData("book-1", "Spring catalogue", "http://host/reader/1",
                arrayListOf("utm_source" to "app", "utm_medium" to "ebook")),
            result.getOrThrow(),
        )
    }

    @Test
    fun rules() {
        val reader = """{"content":{"type":"text/html","src":"http://host/reader/1"}}"""
        // no matching category: no params; items without a key or value are skipped, extra parts dropped
        assertEquals(emptyList<Pair<String, String>>(), request("""{"scheme":"http://host/book","term":"?a=1"}""", reader).getOrThrow().param)
        // In ?a=1=2&b=&=3&c, a=1=2 keeps only its first two parts, b= has no value, =3 has no key
        // and c has no equals sign, so only a to 1 remains.
        assertEquals(listOf("a" to "1"), request("""{"scheme":"book?utm","term":"?a=1=2&b=&=3&c"}""", reader).getOrThrow().param)
        // no text/html entry, or an empty reader URL: not found
        assertTrue(request("", """{"content":{"type":"image/png","src":"x"}}""").exceptionOrNull() is YLDataNotFoundException)
        // Both end in YLDataNotFoundException: the first has no text/html entry and the second has
        // an empty src.
        assertTrue(request("", """{"content":{"type":"text/html","src":""}}""").exceptionOrNull() is YLDataNotFoundException)
        // a category whose scheme is only slashes fails the whole request, even before a matching one
        val bad = request("""{"scheme":"//","term":""},{"scheme":"book?utm","term":"?a=1"}""", reader)
        assertTrue(bad.exceptionOrNull() is IndexOutOfBoundsException)
        // a server error is a failure too
        server.enqueue(MockResponse().setResponseCode(500))
        // A 500 answer comes back as a failed Result rather than a thrown exception.
        assertTrue(runBlocking { YLPdfReaderUseCase(YLBookReaderRepository(app.service)).requestBookPages(server.url("/x").toString()) }.isFailure)
    }
}
