/*
 * Loads one page by its id when the view model is built and publishes what to draw: a progress
 * blueprint first, then the mapped page or an error blueprint. The mapper is picked from the
 * injected map by the page's runtime class, so a page class with no entry gets the error view
 * without raising the network warning. Taps come in through onAction, doAction or event. An action
 * with a target is first offered to the actions flow and then routed by its URL. Link events send
 * their analytics before any routing. fixNetworkError resets both states before loading again.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Provider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.usecase.FetchPageUseCase
import li.yapp.sdk.features.atom.presentation.entity.ErrorViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.ProgressViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper

/**
 * The page [id]: [blueprint] is the loading screen until the page is read, then the page (or the
 * error view if it could not be read, while [networkError] raises the warning). Taps open their
 * links through the router and are reported on [actions].
 */
class AtomViewModel(
    private val id: String,
    private val application: BaseApplication,
    private val router: Router,
    private val analyticsManager: AnalyticsManager,
    private val fetchPageUseCase: FetchPageUseCase,
    private val mappers: Map<Class<out AtomObject>, @JvmSuppressWildcards Provider<ViewBlueprintMapper>>,
) : ViewModel(), AtomInterface {
    /**
     * Starts as the progress blueprint, so a collector shows loading before the first fetch
     * finishes.
     */
    private val _blueprint = MutableStateFlow<ViewBlueprint>(ProgressViewBlueprint)
    val blueprint: StateFlow<ViewBlueprint> = _blueprint

    /**
     * Set only in the catch of load, so any exception from fetching, mapping or screen tracking
     * raises it; it is cleared only by fixNetworkError.
     */
    private val _networkError = MutableStateFlow(false)
    val networkError: StateFlow<Boolean> = _networkError

    /**
     * With no replay and 16 extra buffer slots, tryEmit succeeds while fewer than 16 actions wait
     * on a slow collector and returns false beyond that. With no collector at all, the action is
     * not kept. The action is routed either way.
     */
    private val _actions = MutableSharedFlow<Action>(extraBufferCapacity = 16)
    val actions: SharedFlow<Action> = _actions

    /**
     * Loading starts at construction, so each view model instance fetches its page once on its
     * own, whenever the screen starts collecting.
     */
    init {
        load()
    }

    private fun load() {
        // Runs in viewModelScope, so clearing the view model cancels an unfinished fetch.
        viewModelScope.launch {
            try {
                val page = fetchPageUseCase(id)
                // The lookup uses the page's exact runtime class, not a supertype; a missing entry
                // gives null and so the page-error view, while networkError stays false.
                _blueprint.value = mappers[page.javaClass]?.get()?.map(page)
                    ?: ErrorViewBlueprint(application.getString(R.string.atom_message_page_error))
                // Screen tracking is sent only after the blueprint is set, and only when fetching
                // and mapping did not throw.
                analyticsManager.sendScreenTrackingForAtom(application, page.title, page.id)
            } catch (e: CancellationException) {
                // Cancellation is rethrown so a cancelled scope ends the coroutine instead of
                // being shown as a network error.
                throw e
            } catch (e: Exception) {
                _blueprint.value = ErrorViewBlueprint(application.getString(R.string.atom_message_page_error))
                _networkError.value = true
            }
        }
    }

    /** The warning's retry: reads the page again. */
    fun fixNetworkError() {
        // Both states are reset before load, so the warning hides and the loading view shows while
        // the new fetch runs; each call launches a separate fetch.
        _networkError.value = false
        _blueprint.value = ProgressViewBlueprint
        load()
    }

    override fun onAction(action: Action) {
        // An action without a target is ignored completely: nothing is emitted and nothing is
        // routed.
        if (!action.hasAction) return
        // Emitted before routing, so collectors see the action even if routing then throws.
        _actions.tryEmit(action)
        router.route(application, Uri.parse(action.url))
    }

    /**
     * Same path as onAction, including the hasAction check.
     */
    override fun doAction(action: Action) = onAction(action)

    override fun event(event: AtomInterface.Event) {
        when (event) {
            is AtomInterface.Event.LinkAction -> {
                // Analytics is sent first, and it is sent even when the event carries no action.
                sendEvent(event.eventTracking)
                event.action?.let { onAction(it) }
            }
        }
    }

    private fun sendEvent(eventTracking: EventAnalytics) {
        // EMPTY marks an event with no tracking set, so nothing is sent for it.
        if (eventTracking == EventAnalytics.EMPTY) return
        analyticsManager.sendEventForAtom(application, eventTracking.category, eventTracking.action, eventTracking.label)
    }

    /** Made by the DI graph for the page id the screen is given. */
    interface Factory {
        /**
         * The id is fixed for the view model's lifetime, so showing another page needs another
         * instance.
         */
        fun create(id: String): AtomViewModel
    }
}
