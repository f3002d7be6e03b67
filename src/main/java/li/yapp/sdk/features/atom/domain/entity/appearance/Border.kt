package li.yapp.sdk.features.atom.domain.entity.appearance

import li.yapp.sdk.core.domain.util.RectDp

/** A border of one colour, with a width per edge. */
data class Border(val color: Int, val width: RectDp) {
    companion object {
        val EMPTY = Border(0, RectDp.EMPTY)
    }
}
