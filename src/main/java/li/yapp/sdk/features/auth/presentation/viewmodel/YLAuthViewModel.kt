package li.yapp.sdk.features.auth.presentation.viewmodel

import android.app.Application
import android.util.Patterns
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.model.api.YLService

/**
 * The login screen's state: the ID, password and email fields, the button colours, the panel
 * mode, and the sign-in and forgotten-password calls to the content server.
 */
class YLAuthViewModel(application: Application, private val service: YLService) : AndroidViewModel(application) {
    interface LoginCallback {
        fun startInitAnimation()
        fun showLogin()
        fun showForgetIdPassword()
        fun showSendMailComplete()
        fun releaseFocus()
        fun hideSoftwareKeyboard()
    }

    enum class Mode { LOGIN, FORGET }

    var loginCallback: LoginCallback? = null
    var mode = Mode.LOGIN
    /** True while a panel change or a request runs: taps are ignored. */
    var shouldBlock = false

    val id = MutableLiveData("")
    val password = MutableLiveData("")
    val email = MutableLiveData("")
    val loginButtonColor = MutableLiveData<Int>()
    val loginButtonTextColor = MutableLiveData<Int>()
    val sendButtonColor = MutableLiveData<Int>()
    val sendButtonTextColor = MutableLiveData<Int>()
    /** The forgotten-password mail can be sent only to an email address. */
    val sendEnabled: LiveData<Boolean> = email.map { Patterns.EMAIL_ADDRESS.matcher(it.orEmpty().trim()).matches() }
    val errorMessage = MutableLiveData<String?>()
    val loggedIn = MutableLiveData(false)

    fun onLoginClick() {
        if (shouldBlock) return
        val id = id.value.orEmpty().trim()
        val password = password.value.orEmpty()
        if (id.isEmpty() || password.isEmpty()) {
            errorMessage.value = getApplication<Application>().getString(R.string.auth_error_empty)
            return
        }
        loginCallback?.releaseFocus()
        shouldBlock = true
        viewModelScope.launch {
            val error = try {
                if (service.login(id, password).isSuccessful) null else R.string.auth_error_wrong
            } catch (e: Exception) {
                R.string.auth_error_network
            }
            shouldBlock = false
            errorMessage.value = error?.let { getApplication<Application>().getString(it) }
            loggedIn.value = error == null
        }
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
                service.sendPasswordMail(email.value.orEmpty().trim()).isSuccessful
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
