/*
 * Collects views of a given class from a view tree, walking children in order and recursing into
 * nested groups.
 */
package li.yapp.sdk.core.presentation.extension

import android.view.View
import android.view.ViewGroup

import androidx.core.view.children

import kotlin.reflect.KClass
import kotlin.reflect.full.isSubclassOf

fun <T : View> ViewGroup.findDescendantsByClass(clazz : KClass<T>) : List<T> {
    return this.children.map { v ->
        when {
            // A matching child is returned without searching inside it, and the receiver itself is
            // never tested.
            v::class.isSubclassOf(clazz) -> {
                @Suppress("UNCHECKED_CAST")
                listOf(v as T)
            }
            v is ViewGroup -> {
                v.findDescendantsByClass(clazz)
            }
            else -> listOf<T>()
        }
    }.flatten().toList()
}
