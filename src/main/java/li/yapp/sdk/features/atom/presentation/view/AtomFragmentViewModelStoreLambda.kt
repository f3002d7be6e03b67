/*
 * Function object that returns the ViewModelStore of a lazily resolved owner, resolving that owner
 * only on first invoke.
 */
package li.yapp.sdk.features.atom.presentation.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class AtomFragmentViewModelStoreLambda(val owner: Lazy<ViewModelStoreOwner>):
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
