/*
 * Maps optional action JSON to a link Action and to an analytics event, falling back to each
 * type's EMPTY.
 */
package li.yapp.sdk.features.atom.data.api.mapper

import li.yapp.sdk.features.atom.data.api.model.AtomActionJSON
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics

class ActionMapper {
    /**
     * A null json, null url or blank url such as "  " all give Action.EMPTY.
     */
    fun map(json: AtomActionJSON?): Action = json?.url?.takeIf { it.isNotBlank() }?.let { Action(it) } ?: Action.EMPTY

    fun mapEvent(json: AtomActionJSON?): EventAnalytics = json?.event?.let {
        // An event whose fields are missing still counts, with empty strings in their place.
        EventAnalytics(it.category.orEmpty(), it.action.orEmpty(), it.label.orEmpty())
    } ?: EventAnalytics.EMPTY
}
