package li.yapp.sdk.core.presentation.view.interfaces

/**
 * A screen holding other screens in a back stack of its own.
 */
interface FragmentContainerFragment {
    /** Pops the innermost back stack that has an entry; false when none has. */
    fun popFirstBackStack(): Boolean
}
