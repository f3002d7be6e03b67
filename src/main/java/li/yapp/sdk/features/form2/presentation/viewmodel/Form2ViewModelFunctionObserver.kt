/*
 * Wraps a lambda as a LiveData Observer whose identity is the lambda itself, so two wrappers
 * around the same function compare equal and hash alike.
 */
package li.yapp.sdk.features.form2.presentation.viewmodel

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 関数型のオブザーバ
 */
internal class Form2ViewModelFunctionObserver<T : Any>(
    private val listener: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return listener
    }

    override fun onChanged(data: T) {
        listener.invoke(data)
    }

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            // Equality goes through the wrapped function, which keeps equals consistent with
            // hashCode below.
            listener == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return listener.hashCode()
    }
}
