package li.yapp.sdk.features.atom.domain.entity.block

import kotlinx.coroutines.flow.Flow
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.appearance.PointCardItemAppearance

/** The member's point card: its [cardNumber] (null while signed out) shown as a QR code. */
data class PointCardBlock(
    override val id: String,
    override val appearance: PointCardItemAppearance,
    val cardNumber: Flow<String?>,
    val action: Action,
) : Block
