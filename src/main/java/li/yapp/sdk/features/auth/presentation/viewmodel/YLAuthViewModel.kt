package li.yapp.sdk.features.auth.presentation.viewmodel

import android.app.Application
import android.util.Patterns
import android.view.View
import android.webkit.CookieManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.model.api.YLService

/**
 * The login screen's state: the ID, password and email fields, the button colours, the panel
 * mode, and the sign-in and forgotten-password calls to the content server. A sign-in keeps the
 * server's session cookie in [cookieManager], which the point card and data blocks send.
 */
class YLAuthViewModel(
    application: Application,
    private val service: YLService,
    private val cookieManager: CookieManager,
) : AndroidViewModel(application) {
    interface LoginCallback {
        fun startInitAnimation()
        fun showLogin()
        fun showForgetIdPassword()
        fun showSendMailComplete()
        fun releaseFocus()
        fun hideSoftwareKeyboard()
    }

    enum class Mode { LOGIN, FORGET }

    /** The screen that shows the panels; setting one starts its splash. */
    var loginCallback: LoginCallback? = null
        set(value) {
            field = value
            value?.startInitAnimation()
        }
    var mode = Mode.LOGIN
    /** True while a panel change or a request runs: taps are ignored. */
    var shouldBlock = false

    val inputId = MutableLiveData("")
    val inputPassword = MutableLiveData("")
    val inputEmail = MutableLiveData("")
    val logoText = MutableLiveData("")
    val loginButtonColor = MutableLiveData<Int>()
    val loginButtonTextColor = MutableLiveData<Int>()
    val sendButtonColor = MutableLiveData<Int>()
    val sendButtonTextColor = MutableLiveData<Int>()
    /** The forgotten-password mail can be sent only to an email address. */
    val sendEnabled = MediatorLiveData<Boolean>().apply {
        addSource(inputEmail) { value = Patterns.EMAIL_ADDRESS.matcher(it.orEmpty().trim()).matches() }
    }
    /** Login needs both an ID and a password. */
    val loginEnabled = MediatorLiveData<Boolean>().apply {
        val update = { _: String? -> value = !inputId.value.isNullOrEmpty() && !inputPassword.value.isNullOrEmpty() }
        addSource(inputId, update)
        addSource(inputPassword, update)
    }
    val isShowPassword = MutableLiveData(false)
    val passwordInputType = MutableLiveData<Int>()

    // Panels and views of the layout: visibility, alpha and top margins (px), set by the fragment
    // and its animations.
    val idDeleteVisibility = MutableLiveData<Int>()
    val passwordShowIconVisibility = MutableLiveData<Int>()
    val emailDeleteVisibility = MutableLiveData<Int>()
    val splashContainerVisibility = MutableLiveData<Int>()
    val inputContainerVisibility = MutableLiveData<Int>()
    val idVisibility = MutableLiveData<Int>()
    val passwordVisibility = MutableLiveData<Int>()
    val forgetContainerVisibility = MutableLiveData<Int>()
    val sendMailContainerVisibility = MutableLiveData<Int>()
    val sendMailCompleteContainerVisibility = MutableLiveData<Int>()
    val loadingVisibility = MutableLiveData<Int>()
    val splashContainerAlpha = MutableLiveData<Float>()
    val inputContainerAlpha = MutableLiveData<Float>()
    val inputAlpha = MutableLiveData<Float>()
    val forgetContainerAlpha = MutableLiveData<Float>()
    val sendMailContainerAlpha = MutableLiveData<Float>()
    val sendMailCompleteContainerAlpha = MutableLiveData<Float>()
    val logoMarginTop = MutableLiveData<Int>()
    val idLabelMarginTop = MutableLiveData<Int>()
    val idInputMarginTop = MutableLiveData<Int>()
    val idUnderlineMarginTop = MutableLiveData<Int>()
    val passwordLabelMarginTop = MutableLiveData<Int>()
    val passwordInputMarginTop = MutableLiveData<Int>()
    val passwordUnderlineMarginTop = MutableLiveData<Int>()
    val errorMessage = MutableLiveData<String?>()
    val loggedIn = MutableLiveData(false)

    fun onLoginClick() {
        if (shouldBlock) return
        val id = inputId.value.orEmpty().trim()
        val password = inputPassword.value.orEmpty()
        if (id.isEmpty() || password.isEmpty()) {
            errorMessage.value = getApplication<Application>().getString(R.string.auth_error_empty)
            return
        }
        loginCallback?.releaseFocus()
        shouldBlock = true
        loadingVisibility.value = View.VISIBLE
        viewModelScope.launch {
            val error = try {
                val response = service.login(id, password)
                response.headers().values("Set-Cookie").forEach { cookieManager.setCookie(response.raw().request.url.toString(), it) }
                if (response.isSuccessful) null else R.string.auth_error_wrong
            } catch (e: Exception) {
                R.string.auth_error_network
            }
            shouldBlock = false
            loadingVisibility.value = View.GONE
            errorMessage.value = error?.let { getApplication<Application>().getString(it) }
            loggedIn.value = error == null
        }
    }

    /** The ID field's clear icon. */
    fun onIdDeleteClick() {
        inputId.value = ""
    }

    /** The email field's clear icon. */
    fun onEmailDeleteClick() {
        inputEmail.value = ""
    }

    /** The password field's eye icon: shows or masks the password. */
    fun onShowPasswordClick() {
        isShowPassword.value = isShowPassword.value != true
    }

    fun onForgetClick() {
        if (shouldBlock) return
        shouldBlock = true
        errorMessage.value = null
        loginCallback?.showForgetIdPassword()
    }

    fun onSendClick() {
        if (shouldBlock || sendEnabled.value != true) return
        loginCallback?.hideSoftwareKeyboard()
        shouldBlock = true
        viewModelScope.launch {
            val sent = try {
                service.sendPasswordMail(inputEmail.value.orEmpty().trim()).isSuccessful
            } catch (e: Exception) {
                false
            }
            if (sent) {
                errorMessage.value = null
                loginCallback?.showSendMailComplete()
            } else {
                shouldBlock = false
                errorMessage.value = getApplication<Application>().getString(R.string.auth_error_send)
            }
        }
    }
}
