/*
 * The common shape of every group: an id, a look and the blocks it lays out, in list order.
 */
package li.yapp.sdk.features.atom.domain.entity.group

import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.appearance.Appearance
import li.yapp.sdk.features.atom.domain.entity.block.Block

/** Blocks laid out together. */
interface Group : AtomObject {
    val id: String
    val appearance: Appearance
    val blocks: List<Block>
}
