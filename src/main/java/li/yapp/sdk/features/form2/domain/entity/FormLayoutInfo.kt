package li.yapp.sdk.features.form2.domain.entity

import android.net.Uri
import li.yapp.sdk.features.form2.domain.entity.appearance.InputScreenAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.ListScreenAppearance
import li.yapp.sdk.features.form2.domain.entity.components.ComponentInfo

/**
 * A form as the server lays it out: its input pages, the page shown once the values are sent,
 * where to go afterwards, and how its screens look.
 */
data class FormLayoutInfo(
    val pages: List<Page>,
    val completePage: Page?,
    val nextScreenUrl: String,
    val appearance: Appearance,
) {
    data class Appearance(
        val input: InputScreenAppearance,
        val list: ListScreenAppearance,
        val showConfirm: Boolean,
        val showList: Boolean,
        val progressBarColor: Int,
        val backgroundImageUrl: Uri?,
    )

    data class Page(val rows: List<Row>, val eventTrackingSettings: EventTrackingSettings)

    data class Row(val components: List<ComponentInfo>)

    data class EventTrackingSettings(val category: String, val label: String)
}
