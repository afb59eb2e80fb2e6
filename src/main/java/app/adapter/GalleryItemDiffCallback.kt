/*
 * Tells ListAdapter which gallery entries match: any two AddItems count as the same entry, two
 * ImageItems match on image.uuid, and mixed kinds never match. Contents are compared by equals.
 */
package app.adapter

import androidx.recyclerview.widget.DiffUtil

object GalleryItemDiffCallback : DiffUtil.ItemCallback<TypedItem>() {
    override fun areItemsTheSame(oldItem: TypedItem, newItem: TypedItem): Boolean {
        return when {
            oldItem is AddItem && newItem is AddItem -> true
            else -> oldItem is ImageItem && newItem is ImageItem && oldItem.image.uuid == newItem.image.uuid
        }
    }

    override fun areContentsTheSame(oldItem: TypedItem, newItem: TypedItem): Boolean {
        return oldItem == newItem
    }

}
