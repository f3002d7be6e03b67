/*
 * Tests the login view model against a local mock HTTP server under Robolectric. Each test fills
 * the view model's input fields and triggers a login or a forgotten-password send, through a
 * Compose button, a data-bound layout or a direct call. It then checks the form-encoded request
 * the server received and the error message or login state the view model publishes. Server
 * answers come back on another thread, so results are read only after idleUntil has run the main
 * looper. Each test queues its responses in the same order as the requests it makes.
 */
package li.yapp.sdk.features.auth

import android.app.Application
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import androidx.fragment.app.FragmentActivity
import li.yapp.sdk.databinding.FragmentAuthBinding
import li.yapp.sdk.R
import li.yapp.sdk.features.auth.presentation.view.LoginButtonContent
import li.yapp.sdk.features.auth.presentation.view.SendButtonContent
import li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel
import li.yapp.sdk.model.api.YLService
import li.yapp.sdk.testing.TestApplication
import li.yapp.sdk.testing.idle
import li.yapp.sdk.testing.showCompose
import li.yapp.sdk.testing.tapText
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApplication::class)
class YLAuthViewModelTest {
    /**
     * Started as the test instance is built, so its URL exists when the Retrofit service below is
     * created. JUnit builds a new instance, and so a new server, for each test method, and
     * tearDown shuts it down.
     */
    private val server = MockWebServer().apply { start() }
    private val app = RuntimeEnvironment.getApplication() as Application
    /**
     * Built directly from the application, a Retrofit service rooted at this test's server, and
     * the platform cookie manager, so each request the view model makes lands on the mock server.
     */
    private val viewModel = YLAuthViewModel(
        app, Retrofit.Builder().baseUrl(server.url("/")).build().create(YLService::class.java), CookieManager.getInstance(),
    )

    @After
    fun tearDown() = server.shutdown()

    /** Runs the main looper until [done] holds: the server's answer comes back on another thread. */
    private fun idleUntil(done: () -> Boolean) {
        // After five seconds the loop gives up instead of failing, so a timeout shows up as the
        // next assertion failing rather than as a hang.
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            idle()
            // The short sleep gives the network thread time to post its result before the next
            // idle pass.
            Thread.sleep(10)
        }
    }

    /**
     * Both fields are set before onLoginClick because the click reads whatever values they hold at
     * that moment.
     */
    private fun signIn(id: String, password: String) {
        viewModel.inputId.value = id
        viewModel.inputPassword.value = password
        viewModel.onLoginClick()
    }

    @Test
    fun signsInAndAWrongPasswordShowsItsError() {
        // Queued answers are served in order: 401 for the first login attempt and 200 for the
        // second.
        server.enqueue(MockResponse().setResponseCode(401))
        server.enqueue(MockResponse().setResponseCode(200))
        showCompose { LoginButtonContent(text = "LOGIN", viewModel = viewModel) }.also {
            viewModel.inputId.value = "member1"
            viewModel.inputPassword.value = "wrong"
            // The login is triggered by tapping the Compose button, not by a direct call, so the
            // button's wiring to the view model is covered too.
            tapText(it, "LOGIN")
        }
        // The credentials go out as a form body, id first and password second.
        assertEquals("id=member1&password=wrong", server.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8())
        // Waits until the failure lands; a 401 maps to the wrong-credentials string resource and
        // leaves loggedIn false.
        idleUntil { viewModel.errorMessage.value != null }
        assertEquals(app.getString(R.string.auth_error_wrong), viewModel.errorMessage.value)
        assertFalse(viewModel.loggedIn.value!!)

        // A second attempt on the same view model, so a success must both set loggedIn and clear
        // the error left by the first attempt.
        signIn("member1", "secret")
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/api/login", request.path)
        assertEquals("id=member1&password=secret", request.body.readUtf8())
        idleUntil { viewModel.loggedIn.value == true }
        assertTrue(viewModel.loggedIn.value!!)
        assertNull(viewModel.errorMessage.value)
    }

    @Test
    fun theLoginLayoutBindsTheViewModel() {
        // A real activity gives the binding a lifecycle owner, so LiveData changes reach the
        // views.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val binding = FragmentAuthBinding.inflate(activity.layoutInflater, null, false).apply {
            viewModel = this@YLAuthViewModelTest.viewModel
            lifecycleOwner = activity
        }
        activity.setContentView(binding.root)
        // Text typed into the EditTexts must flow back into inputId and inputPassword, which
        // covers the view-to-model side of the two-way bindings.
        binding.idInput.setText("member1")
        binding.passwordInput.setText("secret")
        // The input type and the top margin are bound one way, from model to view, and must be
        // applied on the next idle pass.
        viewModel.passwordInputType.value = InputType.TYPE_TEXT_VARIATION_PASSWORD
        viewModel.idInputMarginTop.value = 120
        idle()
        assertEquals("member1", viewModel.inputId.value)
        assertEquals("secret", viewModel.inputPassword.value)
        // the password is masked: the variation is set on the text class
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD, binding.passwordInput.inputType)
        assertEquals(120, (binding.idInput.layoutParams as ViewGroup.MarginLayoutParams).topMargin)
        // Clearing the value in the view model must also empty the EditText, which covers the
        // model-to-view side of the same binding.
        viewModel.inputId.value = ""
        idle()
        assertEquals("", binding.idInput.text.toString())
    }

    @Test
    fun rules() {
        // empty fields: no request, an error
        signIn("", "secret")
        // The first call has an empty id and the second an empty password. Both give the
        // empty-field error, and a requestCount of 0 shows neither reached the server.
        assertEquals(app.getString(R.string.auth_error_empty), viewModel.errorMessage.value)
        signIn("member1", "")
        assertEquals(app.getString(R.string.auth_error_empty), viewModel.errorMessage.value)
        assertEquals(0, server.requestCount)

        // the forgotten-password send is enabled only with an email address
        val sends = mutableListOf<String>()
        // Records only the two screen changes this test checks; the other callbacks do nothing.
        viewModel.loginCallback = object : YLAuthViewModel.LoginCallback {
            override fun startInitAnimation() {}
            override fun showLogin() {}
            override fun showForgetIdPassword() { sends += "forget" }
            override fun showSendMailComplete() { sends += "complete" }
            override fun releaseFocus() {}
            override fun hideSoftwareKeyboard() {}
        }
        viewModel.onForgetClick()
        assertEquals(listOf("forget"), sends)
        // Cleared before the sends; the last check of this test expects it to be false again after
        // a failed send.
        viewModel.shouldBlock = false
        showCompose { SendButtonContent(viewModel = viewModel, text = "SEND") }.also { activity ->
            tapText(activity, "SEND")
            viewModel.inputEmail.value = "not an email"
            idle()
            tapText(activity, "SEND")
            // Neither the tap with no email nor the tap with a value that is not an address may
            // reach the server.
            assertEquals(0, server.requestCount)

            server.enqueue(MockResponse().setResponseCode(200))
            viewModel.inputEmail.value = "member@example.com"
            idle()
            tapText(activity, "SEND")
        }
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/api/password/reset", request.path)
        // The at sign is percent-encoded as %40 in the form body.
        assertEquals("email=member%40example.com", request.body.readUtf8())
        // The completion callback arrives after the response, so the test waits until it has been
        // recorded.
        idleUntil { sends.size == 2 }
        assertEquals(listOf("forget", "complete"), sends)

        // a failed send shows its error and lets the member try again
        viewModel.shouldBlock = false
        // A 500 answer to a direct send must give the send error and leave shouldBlock false; the
        // email set above is still in the field.
        server.enqueue(MockResponse().setResponseCode(500))
        viewModel.onSendClick()
        idleUntil { viewModel.errorMessage.value != null }
        assertEquals(app.getString(R.string.auth_error_send), viewModel.errorMessage.value)
        assertFalse(viewModel.shouldBlock)
    }
}
