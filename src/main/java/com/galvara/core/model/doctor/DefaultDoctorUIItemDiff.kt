/*
 * Tells RecyclerView's DiffUtil that two doctor UI items are the same entry when their ids match,
 * and unchanged when equals holds.
 */
package com.galvara.core.model.doctor

import androidx.recyclerview.widget.DiffUtil

class DefaultDoctorUIItemDiff: DiffUtil.ItemCallback<DefaultDoctorUIItem>(){
    override fun areItemsTheSame(oldItem: DefaultDoctorUIItem, newItem: DefaultDoctorUIItem): Boolean {
        return (oldItem.id==newItem.id)
    }

    override fun areContentsTheSame(
        oldItem: DefaultDoctorUIItem,
        newItem: DefaultDoctorUIItem
    ): Boolean {
        return (oldItem == newItem)
    }
}
