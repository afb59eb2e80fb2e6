/*
 * Tells ListAdapter when two logo-row entries are the same item. Logos match by imageUrl, any two
 * MoreItem entries count as one slot, and entries of different kinds never match. Contents compare
 * by equals.
 */
package app.home.adapters

import androidx.recyclerview.widget.DiffUtil

object LogoItemDiff : DiffUtil.ItemCallback<ItemBase>() {

    override fun areItemsTheSame(
        oldItem: ItemBase,
        newItem: ItemBase
    ): Boolean {
        if (oldItem is LogoItem && newItem is LogoItem) {
            return oldItem.imageUrl == newItem.imageUrl
        }
        if (oldItem is MoreItem && newItem is MoreItem) {
            return true
        }
        return false
    }

    override fun areContentsTheSame(
        oldItem: ItemBase,
        newItem: ItemBase
    ): Boolean = oldItem == newItem
}
