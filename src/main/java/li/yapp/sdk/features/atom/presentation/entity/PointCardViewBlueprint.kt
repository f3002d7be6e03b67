package li.yapp.sdk.features.atom.presentation.entity

import kotlinx.coroutines.flow.Flow
import li.yapp.sdk.features.atom.domain.entity.appearance.PointCardItemAppearance

/** The member's card number as a QR code; [signedOutMessage] while there is none. */
data class PointCardViewBlueprint(
    val appearance: PointCardItemAppearance,
    val cardNumber: Flow<String?>,
    val signedOutMessage: String,
) : ViewBlueprint
