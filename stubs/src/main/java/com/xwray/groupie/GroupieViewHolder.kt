/*
 * Stand-in for Groupie (com.xwray.groupie), which no registry serves here: the view holder of a
 * GroupAdapter row, knowing the item bound to it.
 */
package com.xwray.groupie

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class GroupieViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
    var item: Item<*>? = null
        internal set
}
