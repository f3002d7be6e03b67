package li.yapp.sdk.core.util

import java.util.WeakHashMap

/**
 * Queues of values kept per key, held as long as the key is in use elsewhere. When a key is
 * collected, its values still queued are handed to [action] (on the next push or pop).
 */
class ObjectRelatedWeakQueue<K : Any, V : Any>(private val action: (V) -> Unit) {
    private val queues = WeakHashMap<K, ArrayDeque<V>>()
    private val all = mutableListOf<Pair<java.lang.ref.WeakReference<K>, V>>()

    @Synchronized
    fun push(key: K, value: V) {
        drainCollected()
        queues.getOrPut(key) { ArrayDeque() }.addLast(value)
        all.add(java.lang.ref.WeakReference(key) to value)
    }

    @Synchronized
    fun pop(key: K): V? {
        drainCollected()
        val value = queues[key]?.removeFirstOrNull() ?: return null
        all.removeAt(all.indexOfFirst { it.second === value })
        return value
    }

    private fun drainCollected() {
        val gone = all.filter { it.first.get() == null }
        all.removeAll(gone)
        gone.forEach { action(it.second) }
    }
}
