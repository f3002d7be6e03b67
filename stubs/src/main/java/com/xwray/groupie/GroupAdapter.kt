/*
 * Stand-in for Groupie (com.xwray.groupie), which no registry serves here: a RecyclerView adapter
 * over a list of groups (items, sections), one view type per item layout.
 */
package com.xwray.groupie

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

open class GroupAdapter<VH : GroupieViewHolder> : RecyclerView.Adapter<VH>() {
    private val groups = mutableListOf<Group>()

    private val observer = object : GroupDataObserver {
        override fun onChanged(group: Group) = notifyDataSetChanged()
    }

    fun add(group: Group) {
        val start = itemCount
        groups.add(group)
        group.registerGroupDataObserver(observer)
        notifyItemRangeInserted(start, group.getItemCount())
    }

    fun addAll(newGroups: Collection<Group>) {
        val start = itemCount
        newGroups.forEach { it.registerGroupDataObserver(observer) }
        groups.addAll(newGroups)
        notifyItemRangeInserted(start, newGroups.sumOf { it.getItemCount() })
    }

    /**
     * Swaps in the new groups and calls notifyDataSetChanged in this stub, unlike Groupie, which
     * diffs the old and new items with DiffUtil and dispatches only the changes.
     */
    fun update(newGroups: Collection<Group>) {
        groups.forEach { it.unregisterGroupDataObserver(observer) }
        groups.clear()
        newGroups.forEach { it.registerGroupDataObserver(observer) }
        groups.addAll(newGroups)
        notifyDataSetChanged()
    }

    fun clear() {
        val count = itemCount
        groups.forEach { it.unregisterGroupDataObserver(observer) }
        groups.clear()
        notifyItemRangeRemoved(0, count)
    }

    fun getTopLevelGroup(position: Int): Group = groups[position]

    fun getItem(position: Int): Item<*> = itemAt(groups, position)

    override fun getItemCount() = groups.sumOf { it.getItemCount() }

    override fun getItemViewType(position: Int) = getItem(position).getLayout()

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        val item = (0 until itemCount).map { getItem(it) }.first { it.getLayout() == viewType }
        return item.createViewHolder(itemView) as VH
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position) as Item<VH>
        holder.item = item
        item.bind(holder, position)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewRecycled(holder: VH) {
        (holder.item as Item<VH>?)?.unbind(holder)
    }
}
