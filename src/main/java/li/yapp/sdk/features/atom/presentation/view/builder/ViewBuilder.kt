/*
 * Declares the one-method contract that turns a ViewBlueprint into an Android View.
 */
package li.yapp.sdk.features.atom.presentation.view.builder

import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.CoroutineScope
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * As a fun interface it can be implemented with a lambda.
 */
fun interface ViewBuilder {
    /**
     * container is nullable, so an implementation must be able to build a view with no parent.
     */
    fun build(
        blueprint: ViewBlueprint,
        container: ViewGroup?,
        index: Int,
        layoutParamsHint: ViewGroup.LayoutParams,
        coroutineScope: CoroutineScope,
        atomInterface: AtomInterface,
    ): View
}
