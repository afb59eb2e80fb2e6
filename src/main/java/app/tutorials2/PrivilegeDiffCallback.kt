/*
 * Diffs PrivilegeForTutorials lists: items are the same when the objects are equal, and their
 * contents are the same when their image values are equal.
 */
package app.tutorials2

import androidx.recyclerview.widget.DiffUtil

import com.galvara.core.model.tutorials.PrivilegeForTutorials

object PrivilegeDiffCallback : DiffUtil.ItemCallback<PrivilegeForTutorials>() {
    override fun areContentsTheSame(oldItem: PrivilegeForTutorials, newItem: PrivilegeForTutorials): Boolean {
        return oldItem.image == newItem.image
    }

    override fun areItemsTheSame(oldItem: PrivilegeForTutorials, newItem: PrivilegeForTutorials): Boolean {
        return oldItem == newItem
    }
}
