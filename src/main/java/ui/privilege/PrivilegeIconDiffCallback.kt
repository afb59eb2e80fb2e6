/*
 * Tells DiffUtil that icons with the same providerId are one item. That item is rebound when any
 * field differs, for example a changed title.
 */
package ui.privilege

import androidx.recyclerview.widget.DiffUtil

class PrivilegeIconDiffCallback : DiffUtil.ItemCallback<PrivilegeIconUIModel>() {
    override fun areItemsTheSame(oldItem: PrivilegeIconUIModel, newItem: PrivilegeIconUIModel): Boolean {
        return oldItem.providerId == newItem.providerId
    }

    override fun areContentsTheSame(oldItem: PrivilegeIconUIModel, newItem: PrivilegeIconUIModel): Boolean {
        return oldItem == newItem
    }
}
