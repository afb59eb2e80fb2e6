/*
 * Tells DiffUtil that two notifications are the same item when their notificationIds match, and
 * unchanged only when data-class equality holds across all six properties.
 */
package com.galvara.core.model.notification

import androidx.recyclerview.widget.DiffUtil

object NotificationDiffCallback : DiffUtil.ItemCallback<Notification>() {
    override fun areItemsTheSame(oldItem: Notification, newItem: Notification): Boolean {
        return oldItem.notificationId == newItem.notificationId
    }

    override fun areContentsTheSame(oldItem: Notification, newItem: Notification): Boolean {
        return oldItem == newItem
    }
}
