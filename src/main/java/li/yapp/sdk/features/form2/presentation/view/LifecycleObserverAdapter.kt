/*
 * Wraps a lambda as a LiveData Observer that forwards each value to it.
 */
package li.yapp.sdk.features.form2.presentation.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LifecycleObserverAdapter(
    private val callback: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = callback

    override fun onChanged(t: Any?) {
        callback(t)
    }

    /**
     * Equality goes by the wrapped callback, so two adapters around the same lambda are equal and
     * share a hash code.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && other.getFunctionDelegate() == callback

    override fun hashCode(): Int =
        callback.hashCode()
}
