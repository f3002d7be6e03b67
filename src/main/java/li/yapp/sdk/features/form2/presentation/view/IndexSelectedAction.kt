/*
 * Binds a fixed index to a callback as a no-argument action.
 */
package li.yapp.sdk.features.form2.presentation.view

internal class IndexSelectedAction(
    private val index: Int,
    private val onSelected: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        onSelected(index)
    }
}
