package li.yapp.sdk.core.presentation.extension

/**
 * Where the network-warning snackbar is placed.
 */
enum class SnackbarWarningTarget {
    NONE,
    /** Above the tab bar. */
    TAB_BAR,
    /** Inside a screen that a tab or a detail activity shows. */
    CHILD_FRAGMENT,
}
