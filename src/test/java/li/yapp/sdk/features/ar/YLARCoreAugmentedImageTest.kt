/*
 * Tests the AR augmented-image feature at two levels. The view model is built from the real use
 * case, repository and remote data source over app.service and is fed by a MockWebServer whose URL
 * setUp gives to TestApplication.server. A bare ARFragment in a plain FragmentActivity covers the
 * camera permission flow. LiveData values and ViewAction flow items are collected into lists, and
 * await runs the main looper while OkHttp answers on its own threads. Responses are enqueued in
 * the order the test's reloadData calls consume them.
 */
package li.yapp.sdk.features.ar

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import io.repro.android.Repro
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsTestApplication
import li.yapp.sdk.analytics.constants.AnalyticsScreen
import li.yapp.sdk.core.presentation.PermissionManager.Permission
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.features.ar.data.YLARCoreAugmentedImageRemoteDataSource
import li.yapp.sdk.features.ar.data.YLARCoreAugmentedImageRepository
import li.yapp.sdk.features.ar.domain.entity.YLARCoreAugmentedImageContent
import li.yapp.sdk.features.ar.domain.usecase.YLARCoreAugmentedImageUseCase
import li.yapp.sdk.features.ar.presentation.view.YLARCoreBaseFragment
import li.yapp.sdk.features.ar.presentation.viewmodel.YLARCoreAugmentedImageViewModel
import li.yapp.sdk.model.gson.YLAnalyticsEvent
import li.yapp.sdk.testing.TestApplication
import li.yapp.sdk.testing.idle
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
/** Analytics runs for real here, so the tests use the analytics tests' application and sandbox. */
@Config(application = AnalyticsTestApplication::class, instrumentedPackages = [AnalyticsTestApplication.OWN_SANDBOX])
class YLARCoreAugmentedImageTest {
    private val server = MockWebServer()
    /**
     * A getter, so every use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication() as TestApplication

    /**
     * A concrete subclass, so the base fragment can be created directly.
     */
    class ARFragment : YLARCoreBaseFragment()

    @Before
    fun setUp() {
        server.start()
        /**
         * The analytics component is reset so that sends from one test do not show up in the next.
         */
        AnalyticsTestApplication.component(app).reset()
        TestApplication.server = server.url("/")
    }

    @After
    fun tearDown() {
        // Cleared before shutdown, so nothing later resolves against a stopped server.
        TestApplication.server = null
        server.shutdown()
    }

    /**
     * Two entries; the second has no contentUrl, which the test expects as a null content URL.
     */
    private val json = """{"feed":{"title":"AR Poster","id":"urn:ar:1","entry":[
        {"imageUrl":"http://images/poster.png","contentUrl":"http://movies/poster.mp4"},
        {"imageUrl":"http://images/flyer.png"}]}}"""

    private fun viewModel(path: String = "api/ar/1"): YLARCoreAugmentedImageViewModel {
        val useCase = YLARCoreAugmentedImageUseCase(YLARCoreAugmentedImageRepository(YLARCoreAugmentedImageRemoteDataSource(app.service)))
        val factory = object : YLARCoreAugmentedImageViewModel.Factory {
            override fun create(requestUrl: String) = YLARCoreAugmentedImageViewModel(useCase, app, requestUrl)
        }
        // The path is appended to the app's endpoint, so the request reaches the mock server as
        // /api/ar/1.
        return YLARCoreAugmentedImageViewModel.provideFactory(factory, YLAPIUtil.endpoint(app).toString() + path)
            .create(YLARCoreAugmentedImageViewModel::class.java)
    }

    /** Runs the main looper until [condition] holds (at most 5 s); the request runs on OkHttp's threads. */
    private fun await(condition: () -> Boolean) {
        // A 5000 ms deadline, polled every 10 ms. A timeout does not fail here, so the assertions
        // after each await are what catch it.
        val end = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(10)
        }
        // One more pass after the loop, so work posted by the last response also runs.
        idle()
    }

    /**
     * Every value delivered to the observer is kept in order, including one already set when
     * observing starts.
     */
    private fun <T> LiveData<T>.changes(): MutableList<T> = mutableListOf<T>().also { list -> observeForever { list.add(it) } }

    private fun viewActions(viewModel: YLARCoreAugmentedImageViewModel) =
        mutableListOf<YLARCoreAugmentedImageViewModel.ViewAction>().also { list ->
            MainScope().launch { viewModel.viewAction.collect { list.add(it) } }
        }

    private fun startFragment(): Pair<FragmentActivity, ARFragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ARFragment()
        // Added without a container and committed at once; the idle below lets its start-up work,
        // including the permission request, run.
        activity.supportFragmentManager.beginTransaction().add(fragment, null).commitNow()
        idle()
        return activity to fragment
    }

    private fun answerCamera(activity: FragmentActivity, granted: Boolean) {
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Permission.CAMERA.value), request.requestedPermissions.toList())
        @Suppress("DEPRECATION")
        activity.onRequestPermissionsResult(
            request.requestCode,
            request.requestedPermissions,
            intArrayOf(if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED),
        )
        idle()
    }

    @Test
    fun loadsTheImageListAndAsksForTheCamera() {
        server.enqueue(MockResponse().setBody(json))
        viewModel().also { vm ->
            val own = vm.contents.changes()
            vm.reloadData()
            // The load runs on OkHttp's threads, so the test waits for the first change.
            await { own.isNotEmpty() }
            assertEquals(
                listOf(YLARCoreAugmentedImageContent("http://images/poster.png", "http://movies/poster.mp4"),
                    YLARCoreAugmentedImageContent("http://images/flyer.png", null)),
                own.single(),
            )
        }
        assertEquals("/api/ar/1", server.takeRequest().path)

        val (activity, _) = startFragment()
        assertEquals(listOf(Permission.CAMERA.value), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
    }

    /**
     * Covers the view model's branches: repeated data, empty data, a failed load, closing,
     * category-less events and the factory's type check.
     */
    @Test
    fun viewModelBranches() {
        // the same data again does not notify; the screen is tracked when it has a name
        Repro.sent.clear()
        // Three responses for three loads: the same data twice, then an empty entry list without a
        // title.
        server.enqueue(MockResponse().setBody(json))
        server.enqueue(MockResponse().setBody(json))
        server.enqueue(MockResponse().setBody("""{"feed":{"entry":[]}}"""))
        val vm = viewModel()
        val contents = vm.contents.changes()
        vm.reloadData()
        await { contents.size == 1 }
        assertTrue(Repro.sent.any { it.name == AnalyticsScreen.AR.key })
        vm.reloadData()
        await { server.requestCount == 2 }
        // The condition is never true, so this runs the full 5 s, sleeping 50 ms per check, to
        // give the second response time to arrive before the size is checked.
        await { false.also { Thread.sleep(50) } }
        // Identical data posts no new value.
        assertEquals(1, contents.size)
        Repro.sent.clear()
        vm.reloadData()
        await { contents.size == 2 }
        // The empty list counts as a change, making the second value.
        assertEquals(emptyList<YLARCoreAugmentedImageContent>(), contents.last())
        assertFalse(Repro.sent.any { it.name == AnalyticsScreen.AR.key })

        // a failed load is an Error action and keeps the data; closing is an Exit action
        server.enqueue(MockResponse().setResponseCode(500))
        // The collector is started before the failing load, so the Error action is caught.
        val actions = viewActions(vm)
        vm.reloadData()
        await { actions.isNotEmpty() }
        assertTrue(actions.single() is YLARCoreAugmentedImageViewModel.ViewAction.Error)
        // The failed load leaves the two values already posted untouched.
        assertEquals(2, contents.size)
        vm.onCloseButtonClick()
        await { actions.size == 2 }
        assertEquals(YLARCoreAugmentedImageViewModel.ViewAction.Exit, actions.last())

        // events without a category send nothing
        Repro.sent.clear()
        // Both a null category and an empty one are tried.
        vm.sendEventForArTap(YLAnalyticsEvent())
        vm.sendEventForArRecognition(YLAnalyticsEvent().apply { category = "" })
        await { false.also { Thread.sleep(50) } }
        assertTrue(Repro.sent.isEmpty())

        // the factory makes only this view model
        val other = runCatching {
            YLARCoreAugmentedImageViewModel.provideFactory(object : YLARCoreAugmentedImageViewModel.Factory {
                // Never reached, because the requested class is not this view model.
                override fun create(requestUrl: String) = error("not called")
            }, "").create(androidx.lifecycle.ViewModel::class.java)
        }.exceptionOrNull()
        // Asking the factory for another ViewModel class must throw IllegalArgumentException.
        assertTrue(other is IllegalArgumentException)
    }

    @Test
    fun permissionBranches() {
        // granted: nothing is shown and the screen stays
        val (granted, _) = startFragment()
        answerCamera(granted, true)
        assertNull(ShadowDialog.getLatestDialog())
        assertFalse(granted.isFinishing)

        // denied: the message is shown, and closing it closes the screen
        val (denied, fragment) = startFragment()
        // Denial is answered on a fresh activity, so the granted case above does not affect it.
        answerCamera(denied, false)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(fragment.getString(R.string.ar_camera_permission_denied), shadowOf(dialog).message.toString())
        assertFalse(denied.isFinishing)
        // Closing the message is what finishes the activity, not the denial itself.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(denied.isFinishing)
    }
}
