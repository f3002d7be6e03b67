/*
 * Robolectric tests that run the real YappliApplication against canned responses keyed by API path
 * and start its main activity. The first test checks two things: a tab bar appearance category
 * colours the status bar, and a runnable queued before any main activity exists runs exactly once
 * on the activity that starts. The second test brings the process to the foreground. It then waits
 * for the review event to be written to the Orma log table, runs the upload worker, and checks
 * that the event was posted and then removed.
 */
package li.yapp

import android.graphics.Color
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.ListenableWorker
import com.google.gson.JsonObject
import java.util.concurrent.TimeUnit
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.analytics.logs
import li.yapp.sdk.analytics.uploadWorker
import li.yapp.sdk.core.data.db.OrmaDatabase
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.testing.RunningApp
import li.yapp.sdk.testing.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Core jobs as the running app reaches them: the real application and its main activity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = YappliApplication::class)
class RunningAppCoreJobsTest {
    /**
     * There is one tab, and one category whose scheme fragment is
     * "!/appearance?statusbar-background-color" with "#8D5524" as its value.
     */
    private val tabbar = """{"feed": {
        "entry": [{"id": "home", "title": "Home", "link": [{"href": "http://127.0.0.1:8080/api/atom/pages/home"}]}],
        "category": [{"scheme": "http://127.0.0.1:8080/#!/appearance?statusbar-background-color", "term": "#8D5524"}]
    }}"""

    @Test
    fun theTabBarColoursTheStatusBarAndQueuedWorkRunsOnTheMainActivity() {
        val app = RuntimeEnvironment.getApplication() as YappliApplication
        val ranOn = mutableListOf<YLMainActivity>()
        // The runnable is queued before the activity is started, so this checks the deferred path,
        // not an immediate run.
        app.runOnMainActivity(object : BaseApplication.MainActivityRunnable {
            override fun run(mainActivity: YLMainActivity) { ranOn += mainActivity }
        })

        // use closes the running app when the block ends, even if an assertion fails.
        RunningApp(mapOf("api/tabbar" to tabbar)).use {
            val activity = it.startMainActivity()
            // The tab bar is downloaded and applied asynchronously, so the test waits for the
            // colour before asserting.
            idleUntil { activity.window.statusBarColor == Color.parseColor("#8D5524") }

            assertEquals(Color.parseColor("#8D5524"), activity.window.statusBarColor)
            // Exactly one entry means the queued runnable ran once, and on this activity.
            assertEquals(listOf(activity), ranOn)
            assertSame(activity, app.currentActivity())
        }
    }

    @Test
    fun comingToTheForegroundShowsTheReviewPromptWhoseEventTheWorkerUploads() {
        val review = """{"enabled": true, "launchCount": 1, "intervalDays": 30}"""
        // An analytics body is served so the worker's upload gets a response.
        RunningApp(mapOf("api/tabbar" to tabbar, "api/review" to review, "api/analytics" to "{}")).use {
            it.startMainActivity()
            val app = RuntimeEnvironment.getApplication() as YappliApplication
            // the process comes to the foreground (the host's ProcessLifecycleOwner event; see startFirebase)
            app.onResume(ProcessLifecycleOwner.get())
            // Opens the application's Orma database to read the logged events.
            val database = OrmaDatabase.builder(app).build()
            val isReview = { event: JsonObject -> event["category"]?.asString == "review" }
            // The review event is written asynchronously, so the test waits for it before reading
            // its action.
            idleUntil { logs(database).any(isReview) }
            assertEquals("display", logs(database).first(isReview)["action"].asString)

            // doWork is called directly, so the upload finishes before the next line.
            assertEquals(ListenableWorker.Result.success(), uploadWorker(it.server, database).doWork())
            // Takes requests, waiting up to 5 seconds each, and skips earlier ones such as
            // api/tabbar until the upload arrives. A timeout returns null, which ends the
            // sequence, so first then throws.
            val upload = generateSequence { it.server.takeRequest(5, TimeUnit.SECONDS) }.first { request -> request.path == "/api/analytics" }
            assertTrue(upload.body.readUtf8().contains("\"review\""))
            // The uploaded review event must be deleted from the log table.
            assertTrue(logs(database).none(isReview))
        }
    }
}
