/*
 * Tells DiffUtil when two list entries are the same item: logos match by image URL, any two
 * overflow entries match, and mixed kinds never match.
 */
package app.home.adapter

import androidx.recyclerview.widget.DiffUtil

object ListItemDiff : DiffUtil.ItemCallback<ListItem>() {
    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return when {
            oldItem is LogoItem && newItem is LogoItem -> oldItem.imageUrl == newItem.imageUrl
            // Because any two overflow entries count as the same item, a changed hidden count is a
            // content change of one row.
            oldItem is OverflowItem && newItem is OverflowItem -> true
            else -> false
        }
    }
    /**
     * Relies on data-class equality, so a LogoItem's contents change only when its URL does.
     */
    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem == newItem
}
