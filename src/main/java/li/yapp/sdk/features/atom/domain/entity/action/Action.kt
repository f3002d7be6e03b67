package li.yapp.sdk.features.atom.domain.entity.action

/**
 * What a tap on a block or item opens: the link [url]. [EMPTY] does nothing.
 */
data class Action(val url: String) {
    val hasAction: Boolean get() = url.isNotEmpty()

    companion object {
        val EMPTY = Action("")
    }
}
