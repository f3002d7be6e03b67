package li.yapp.sdk.features.atom.presentation.viewmodel

import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics

/**
 * What the drawn page reports back: the actions of taps.
 */
interface AtomInterface {
    fun onAction(action: Action)

    fun doAction(action: Action)

    fun event(event: Event)

    sealed class Event {
        /** A tap on a link, with the analytics event it sends. */
        data class LinkAction(val action: Action?, val eventTracking: EventAnalytics) : Event()
    }
}
