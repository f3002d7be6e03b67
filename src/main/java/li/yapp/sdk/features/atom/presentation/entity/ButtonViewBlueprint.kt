/*
 * Carries what a builder needs to draw a button block: its look, label, icon and tap action, with
 * analytics defaulting to the empty event when none is given.
 */
package li.yapp.sdk.features.atom.presentation.entity

import android.net.Uri
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.ButtonBlockAppearance

data class ButtonViewBlueprint(
    val appearance: ButtonBlockAppearance,
    val text: String,
    val icon: Uri,
    val action: Action,
    /** The analytics event a tap on the button sends. */
    val eventTracking: EventAnalytics = EventAnalytics.EMPTY,
) : ViewBlueprint
