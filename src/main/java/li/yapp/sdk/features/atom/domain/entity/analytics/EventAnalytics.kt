package li.yapp.sdk.features.atom.domain.entity.analytics

/**
 * The analytics event sent when an action is taken; [EMPTY] sends none.
 */
data class EventAnalytics(val category: String, val action: String, val label: String) {
    companion object {
        val EMPTY = EventAnalytics("", "", "")
    }
}
