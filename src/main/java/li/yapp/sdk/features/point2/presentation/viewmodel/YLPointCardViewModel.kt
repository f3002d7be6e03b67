/*
 * Loads one point card and exposes it as LiveData for the screen. reload fetches the card with the
 * cookie stored for url and sets screen to Content, NotLoggedIn or Error. Every other LiveData is
 * derived from screen through card, so they all change together. Outside Content, layout, groups
 * and codes are null and backgroundImages is empty. onCellClick sends an analytics event for taps
 * on cells whose link has a category.
 */
package li.yapp.sdk.features.point2.presentation.viewmodel

import android.app.Application
import android.webkit.CookieManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.features.point2.data.PointCardRepository
import li.yapp.sdk.features.point2.domain.entity.PointCardLayout

/**
 * The point card at [url]: loads it with the member's cookie and gives its screen, its layout
 * (landscape when [isLandscape]) and its cell groups and codes.
 */
class YLPointCardViewModel @AssistedInject constructor(
    application: Application,
    private val repository: PointCardRepository,
    private val cookieManager: CookieManager,
    @Assisted private val url: String,
    @Assisted private val isLandscape: Boolean,
) : AndroidViewModel(application) {

    @AssistedFactory
    interface Factory {
        fun create(url: String, isLandscape: Boolean): YLPointCardViewModel
    }

    /** The sign-in a card asks for. */
    data class AuthInfo(val loginUrl: String)

    sealed class Screen {
        object Loading : Screen()
        data class Content(val card: PointCardLayout) : Screen()
        data class NotLoggedIn(val authInfo: AuthInfo) : Screen()
        data class Error(val error: Throwable) : Screen()
    }

    sealed class Layout {
        object Portrait : Layout()
        /** Landscape with the barcode beside the cells. */
        object Hybrid : Layout()
        object Landscape : Layout()
    }

    /**
     * Starts at Loading, and reload never sets Loading again. During a retry, the previous value
     * stays until the result arrives.
     */
    private val _screen = MutableLiveData<Screen>(Screen.Loading)
    val screen: LiveData<Screen> = _screen

    /**
     * Null for every screen except Content.
     */
    private val card: LiveData<PointCardLayout?> = _screen.map { (it as? Screen.Content)?.card }

    /**
     * For example, a hybrid card in landscape gives Hybrid and a non-hybrid one gives Landscape.
     * In portrait, the card's layout value is ignored.
     */
    val layout: LiveData<Layout?> = card.map { card ->
        when {
            card == null -> null
            !isLandscape -> Layout.Portrait
            card.isHybrid -> Layout.Hybrid
            else -> Layout.Landscape
        }
    }
    /**
     * An empty list outside Content, so the fragment's observer clears the background pager when
     * the screen leaves Content.
     */
    val backgroundImages: LiveData<List<String>> = card.map { it?.backgroundImages.orEmpty() }
    val firstGroup: LiveData<PointCardLayout.Group?> = card.map { it?.firstGroup }
    val secondGroup: LiveData<PointCardLayout.Group?> = card.map { it?.secondGroup }
    val thirdGroup: LiveData<PointCardLayout.Group?> = card.map { it?.thirdGroup }
    val barcode: LiveData<PointCardLayout.Barcode?> = card.map { it?.barcode }
    val qrCode: LiveData<PointCardLayout.Barcode?> = card.map { it?.qrCode }

    fun reload() {
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so the value is set directly rather than
            // posted.
            _screen.value = try {
                val card = repository.getPointCard(url, cookieManager.getCookie(url))
                // Any non-null loginUrl, even an empty one, yields NotLoggedIn. Only a card
                // without one is shown and tracked.
                when (val loginUrl = card.loginUrl) {
                    null -> Screen.Content(card).also {
                        AnalyticsManager.sendScreenTrackingForPointCard2(getApplication(), card.title, card.id)
                    }
                    else -> Screen.NotLoggedIn(AuthInfo(loginUrl))
                }
            } catch (e: CancellationException) {
                // Rethrown so that clearing the view model cancels the load instead of turning it
                // into an Error screen.
                throw e
            } catch (e: Exception) {
                // Any other failure, such as a network or parsing error, becomes Error, which the
                // fragment shows as the reload snackbar.
                Screen.Error(e)
            }
        }
    }

    /** Counts a tap on a cell that has analytics set. */
    fun onCellClick(component: PointCardLayout.Component) {
        // Without a category, nothing is sent. A missing label is sent as an empty string.
        val category = component.link.category ?: return
        AnalyticsManager.sendEventForPointCard2LinkTap(getApplication(), category, component.link.label.orEmpty())
    }
}
