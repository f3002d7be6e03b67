/*
 * Focuses the selected input item. For a keyboard item past index 0, it then waits for the soft
 * keyboard to open, scrolls the list to that index and focuses the item again on arrival.
 */
package li.yapp.sdk.features.form2.presentation.view

import li.yapp.sdk.core.presentation.extension.doOnSoftKeyboardOpened
import li.yapp.sdk.features.form2.presentation.view.item.input.BaseInputComponentItem

internal class ComponentSelectCallback(
    private val item: BaseInputComponentItem<*>,
    private val fragment: Form2InputPageFragment
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        item.requestFocus()
        if (index > 0 && item.hasKeyboardInput) {
            fragment.activity?.doOnSoftKeyboardOpened {
                fragment.smoothScrollTo(index) {
                    item.requestFocus()
                }
            }
        }
    }
}
