package li.yapp.sdk.core.presentation.view.model

/**
 * One tab of the tab bar: [index] is what a tap reports.
 */
data class TabItemBluePrint(
    val index: Int,
    val title: String,
    val isSelected: Boolean = false,
)
