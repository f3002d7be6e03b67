/*
 * Stand-in for Groupie's data-binding module (com.xwray.groupie.databinding), which no registry
 * serves here: a view holder that keeps the row's binding.
 */
package com.xwray.groupie.databinding

import androidx.databinding.ViewDataBinding

open class GroupieViewHolder<T : ViewDataBinding>(val binding: T) :
    com.xwray.groupie.GroupieViewHolder(binding.root)
