/*
 * Shows the individual category items of a search as a flat list. ItemViewHolderFactory builds
 * every row with the click listener, CategorySearchItemModelDiff diffs the items, and binding
 * passes the position and item to the holder.
 */
package app.search.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.core.ItemViewHolder
import app.legal.ItemViewHolderFactory
import com.galvara.search.model.CategorySearchViewHolderUI.CategorySearchItem as CategorySearchItemModel
import com.galvara.search.model.CategorySearchItemModelDiff

class CategorySearchItemAdapter(private val itemClickListener: (Any) -> Unit):
    ListAdapter<CategorySearchItemModel, RecyclerView.ViewHolder>(CategorySearchItemModelDiff()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolderFactory.create(parent, itemClickListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder).bind(position, getItem(position))
    }
}
