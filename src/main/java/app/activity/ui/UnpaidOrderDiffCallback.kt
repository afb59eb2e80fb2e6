/*
 * DiffUtil callback for list items, where item identity uses full equality and content sameness
 * compares only orderRefCode.
 */
package app.activity.ui

import androidx.recyclerview.widget.DiffUtil

object UnpaidOrderDiffCallback : DiffUtil.ItemCallback<app.activity.ui.ListItem>() {
    override fun areItemsTheSame(oldItem: app.activity.ui.ListItem, newItem: app.activity.ui.ListItem): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: app.activity.ui.ListItem, newItem: app.activity.ui.ListItem): Boolean {
        return oldItem.orderRefCode == newItem.orderRefCode
    }
}
