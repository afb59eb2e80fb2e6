/*
 * Tells DiffUtil that items match by id and are unchanged only when every field, isSelected
 * included, is equal.
 */
package app.payment.ui

import androidx.recyclerview.widget.DiffUtil

object ItemDiffCallback : DiffUtil.ItemCallback<SelectableItem>() {
    override fun areItemsTheSame(oldItem: SelectableItem, newItem: SelectableItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: SelectableItem, newItem: SelectableItem): Boolean {
        return oldItem == newItem
    }
}
