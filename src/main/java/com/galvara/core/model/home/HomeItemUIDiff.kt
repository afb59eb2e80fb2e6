/*
 * DiffUtil callback that matches home entries by id, then checks them for full field equality.
 */
package com.galvara.core.model.home

import androidx.recyclerview.widget.DiffUtil

class HomeItemUIDiff : DiffUtil.ItemCallback<HomeItemUI>(){

    override fun areContentsTheSame(oldItem: HomeItemUI, newItem: HomeItemUI): Boolean {
        // The generated data class equals compares id, icon and title together.
        return oldItem.equals(newItem)
    }

    override fun areItemsTheSame(oldItem: HomeItemUI, newItem: HomeItemUI): Boolean {
        return oldItem.id == newItem.id
    }
}
