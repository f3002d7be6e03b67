package li.yapp.sdk.testing

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import java.io.Closeable
import java.net.InetAddress
import java.nio.channels.FileChannel
import java.nio.file.Path
import java.nio.file.StandardOpenOption.CREATE
import java.nio.file.StandardOpenOption.WRITE
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.server.ContentServer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The app as it runs, for tests whose application is the real one (YappliApplication, with its DI
 * graph): a MockWebServer on the app's endpoint (R.string.api_endpoint, on this machine) answers
 * each path with the body the test gives ([answer] for anything else; 404 by default), or the
 * content-server stand-in serves a content folder there; the main activity is started the way the
 * host starts it, after Firebase's init provider. The endpoint's port is one for the machine: test
 * runs of other checkouts wait for it.
 */
class RunningApp private constructor(
    private val bodies: Map<String, String>,
    private val answer: (RecordedRequest) -> MockResponse,
    content: Path?,
) : Closeable {
    constructor(bodies: Map<String, String>, answer: (RecordedRequest) -> MockResponse = { MockResponse().setResponseCode(404) }) :
        this(bodies, answer, null)

    /** The app against the content-server stand-in serving [content]. */
    constructor(content: Path) : this(emptyMap(), { MockResponse().setResponseCode(404) }, content)

    val server = MockWebServer()
    private val contentServer: ContentServer?
    private val port = FileChannel.open(Path.of(System.getProperty("java.io.tmpdir"), "app-endpoint.lock"), CREATE, WRITE).lock()

    init {
        startFirebase()
        goOnline()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                bodies[request.requestUrl!!.encodedPath.trimStart('/')]?.let { MockResponse().setBody(it) } ?: answer(request)
        }
        val endpoint = YLAPIUtil.endpoint(RuntimeEnvironment.getApplication())
        contentServer = content?.let { ContentServer(it, endpoint.port).start() }
        if (contentServer == null) server.start(InetAddress.getByName(endpoint.host), endpoint.port)
    }

    /** The launcher activity, created, started and resumed, once the tab bar it asked for is shown. */
    fun startMainActivity(): YLMainActivity =
        Robolectric.buildActivity(YLMainActivity::class.java).setup().get().also { idleUntil { composeTexts(it).isNotEmpty() } }

    /** The start sequence initializes WorkManager, which outlives each test's application. */
    override fun close() {
        server.shutdown()
        contentServer?.close()
        port.channel().close()
        FirebaseApp.clearInstancesForTest()
        WorkManagerImpl.setDelegate(null)
    }
}

/**
 * The host's part that Robolectric leaves out: Firebase's init provider of the manifest starts
 * Firebase. (Its startup provider is left out: ProcessLifecycleOwner would outlive each test's
 * application and give every later one a foreground event as it starts.)
 */
fun startFirebase() {
    Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
}

/**
 * The device is online: Robolectric's network lacks the internet capability that
 * YLNetworkUtil.isOnline asks for (offline, the app warns as it asks for the tab bar).
 */
fun goOnline() {
    val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    val capabilities = ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
}

/** A tab bar with one tab per path, each linking to that path on the app's endpoint. */
fun tabbar(vararg paths: String) = """{"feed": {"entry": [${paths.joinToString {
    """{"id": "$it", "title": "$it", "link": [{"href": "http://127.0.0.1:8080/$it", "title": "$it"}]}"""
}}]}}"""

/** Runs the main looper until [done] holds (at most 10 s): downloads answer on other threads. */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        idle()
        Thread.sleep(10)
    }
    idle()
}

/** The texts the visible views under [view] show. */
fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
