/*
 * Tells the ListAdapter how to match and compare contacts when a new list is submitted.
 */
package app.payment.ui

import androidx.recyclerview.widget.DiffUtil

object ContactDiffCallback : DiffUtil.ItemCallback<Contact>() {
    override fun areItemsTheSame(oldItem: Contact, newItem: Contact): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * Data class equality covers every constructor property, isSelected included, so a change in
     * selection redraws the row.
     */
    override fun areContentsTheSame(oldItem: Contact, newItem: Contact): Boolean {
        return oldItem == newItem
    }
}
