/*
 * Stand-in for Groupie's data-binding module (com.xwray.groupie.databinding), which no registry
 * serves here: an item whose view holder holds the data binding of its layout.
 */
package com.xwray.groupie.databinding

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.xwray.groupie.Item

abstract class BindableItem<T : ViewDataBinding> : Item<GroupieViewHolder<T>>() {
    override fun createViewHolder(itemView: View): GroupieViewHolder<T> =
        GroupieViewHolder(DataBindingUtil.bind<T>(itemView)!!)

    override fun bind(viewHolder: GroupieViewHolder<T>, position: Int) {
        bind(viewHolder.binding, position)
        viewHolder.binding.executePendingBindings()
    }

    abstract fun bind(viewBinding: T, position: Int)
}
