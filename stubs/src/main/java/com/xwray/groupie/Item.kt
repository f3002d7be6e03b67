/*
 * Stand-in for Groupie (com.xwray.groupie), which no registry serves here: one row of a
 * GroupAdapter (and a group of one), which names its layout, makes its view holder and binds it.
 */
package com.xwray.groupie

import android.view.View
import androidx.annotation.LayoutRes

abstract class Item<VH : GroupieViewHolder> : Group {
    override fun getItemCount() = 1

    override fun getItem(position: Int): Item<*> = this

    @LayoutRes
    abstract fun getLayout(): Int

    abstract fun createViewHolder(itemView: View): VH

    abstract fun bind(viewHolder: VH, position: Int)

    open fun unbind(viewHolder: VH) {
        viewHolder.item = null
    }
}
