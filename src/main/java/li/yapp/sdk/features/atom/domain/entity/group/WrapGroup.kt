/*
 * Wraps a single block so it can be used as a Group.
 */
package li.yapp.sdk.features.atom.domain.entity.group

import li.yapp.sdk.features.atom.domain.entity.appearance.WrapGroupAppearance
import li.yapp.sdk.features.atom.domain.entity.block.Block

data class WrapGroup(
    override val id: String,
    override val appearance: WrapGroupAppearance,
    val block: Block
) : Group {
    /**
     * Always a one-element list; since it sits outside the constructor, equals and copy leave it
     * out.
     */
    override val blocks = listOf(block)
}
