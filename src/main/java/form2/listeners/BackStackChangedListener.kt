package form2.listeners

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentManager
import li.yapp.sdk.features.form2.presentation.view.Form2Fragment

/**
 * Enables [callback] only while the fragment's child back stack is not empty.
 */
class BackStackChangedListener(
    val callback: OnBackPressedCallback,
    val fragment: Form2Fragment
) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        // The callback is enabled only while the child back stack has entries.
        callback.isEnabled = fragment.childFragmentManager.backStackEntryCount > 0
    }
}
