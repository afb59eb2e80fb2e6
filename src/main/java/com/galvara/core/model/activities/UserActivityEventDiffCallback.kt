/*
 * Tells DiffUtil how to compare activity events when a RecyclerView list is replaced.
 */
package com.galvara.core.model.activities

import androidx.recyclerview.widget.DiffUtil

object UserActivityEventDiffCallback : DiffUtil.ItemCallback<UserActivityEvent>() {
    override fun areItemsTheSame(
        oldItem: UserActivityEvent,
        newItem: UserActivityEvent
    ): Boolean {
        // Data-class equality compares every primary-constructor field, so events of different
        // subclasses never match.
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: UserActivityEvent,
        newItem: UserActivityEvent
    ): Boolean {
        return oldItem.activityType == newItem.activityType &&
            oldItem.orderNumber == newItem.orderNumber
    }
}
