package li.yapp.sdk.core.domain.entity

/**
 * DARK draws light icons on the status bar, LIGHT draws dark icons.
 */
enum class StatusBarStyleType {
    DARK,
    LIGHT,
}
