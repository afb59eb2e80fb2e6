/*
 * Lets RecyclerView's DiffUtil match reminder rows by id, then redraw a row when ReminderUI's
 * equals reports any difference.
 */
package com.galvara.core.model.notification

import androidx.recyclerview.widget.DiffUtil

class ReminderUIDiff : DiffUtil.ItemCallback<ReminderUI>() {

    override fun areItemsTheSame(oldItem: ReminderUI, newItem: ReminderUI): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: ReminderUI, newItem: ReminderUI): Boolean {
        return oldItem == newItem
    }
}
