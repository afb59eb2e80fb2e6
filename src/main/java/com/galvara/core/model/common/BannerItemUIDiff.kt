/*
 * DiffUtil callback where items match by diffKey and contents match by data-class equality of
 * their constructor fields.
 */
package com.galvara.core.model.common

import androidx.recyclerview.widget.DiffUtil

class BannerItemUIDiff : DiffUtil.ItemCallback<BannerItemUI>() {
    override fun areContentsTheSame(oldItem: BannerItemUI, newItem: BannerItemUI): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: BannerItemUI, newItem: BannerItemUI): Boolean {
        return oldItem.diffKey == newItem.diffKey
    }
}
