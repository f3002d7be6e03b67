/*
 * Stand-in for Groupie (com.xwray.groupie), which no registry serves here: a group of items (an
 * item is a group of one), telling its observers when its items change.
 */
package com.xwray.groupie

interface GroupDataObserver {
    fun onChanged(group: Group)
}

interface Group {
    fun getItemCount(): Int

    fun getItem(position: Int): Item<*>

    fun registerGroupDataObserver(observer: GroupDataObserver) {}

    fun unregisterGroupDataObserver(observer: GroupDataObserver) {}
}
