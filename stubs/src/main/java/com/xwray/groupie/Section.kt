/*
 * Stand-in for Groupie (com.xwray.groupie), which no registry serves here: a group of an optional
 * header followed by child groups.
 */
package com.xwray.groupie

class Section : Group {
    private var header: Group? = null
    private val children = mutableListOf<Group>()
    private val observers = mutableListOf<GroupDataObserver>()

    fun setHeader(header: Group) {
        this.header = header
        notifyChanged()
    }

    fun removeHeader() {
        header = null
        notifyChanged()
    }

    fun update(groups: Collection<Group>) {
        children.clear()
        children.addAll(groups)
        notifyChanged()
    }

    private fun parts() = listOfNotNull(header) + children

    override fun getItemCount() = parts().sumOf { it.getItemCount() }

    override fun getItem(position: Int): Item<*> = itemAt(parts(), position)

    override fun registerGroupDataObserver(observer: GroupDataObserver) {
        observers.add(observer)
    }

    override fun unregisterGroupDataObserver(observer: GroupDataObserver) {
        observers.remove(observer)
    }

    private fun notifyChanged() = observers.toList().forEach { it.onChanged(this) }
}

/** The item at [position] of the groups laid one after another. */
internal fun itemAt(groups: List<Group>, position: Int): Item<*> {
    var rest = position
    for (group in groups) {
        val count = group.getItemCount()
        if (rest < count) return group.getItem(rest)
        rest -= count
    }
    throw IndexOutOfBoundsException("No item at $position")
}
