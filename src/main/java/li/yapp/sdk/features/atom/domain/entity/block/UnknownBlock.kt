package li.yapp.sdk.features.atom.domain.entity.block

import li.yapp.sdk.features.atom.domain.entity.appearance.BlockAppearance

/** A block of a [type] this app does not know. */
data class UnknownBlock(
    override val id: String,
    override val appearance: BlockAppearance,
    val type: String,
) : Block
