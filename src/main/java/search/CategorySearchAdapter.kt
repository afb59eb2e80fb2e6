/*
 * Shows a preview of category search results. submitList keeps at most five items and, when more
 * exist, appends a CategorySearchMore entry holding the hidden count. getItemViewType then picks
 * the holder purely from position, and onCreateViewHolder maps those types to an item holder, a
 * more holder or an empty holder.
 */
package search

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import actions.ActionInvoker
import events.MoreClickListener
import app.search.ui2.CategoryItemViewHolderFactory
import app.search.ui2.MoreItemViewHolder
import placeholder.EmptyViewHolders
import commonbinding.MoreItemBinding
import com.galvara.search.model.CategorySearchViewHolderUI.CategorySearchItem as CategorySearchItemModel
import com.galvara.search.model.CategorySearchViewHolderUI
import com.galvara.search.model.CategorySearchViewHolderUIModelDiff
import base.BaseViewHolder

class CategorySearchAdapter(
    private val listener: ActionInvoker<CategorySearchItemModel>,
    private val onItemClickListener: MoreClickListener
) :
    ListAdapter<CategorySearchViewHolderUI, RecyclerView.ViewHolder>(CategorySearchViewHolderUIModelDiff()) {

    // The first five positions are items, the sixth is the "more" entry added in submitList.
    override fun getItemViewType(position: Int): Int {
        getItem(position)
        // The type depends on position, not item class, so it matches the items only because
        // submitList puts CategorySearchMore at index 5.
        return when {
            position < 5 -> 0
            position == 5 -> 1
            else -> 2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder) {
            when (getItem(position)) {
                is CategorySearchViewHolderUI.CategorySearchItem -> (this as BaseViewHolder<Any>).bindItem(
                    position,
                    getItem(position)
                )

                is CategorySearchViewHolderUI.CategorySearchMore -> (this as BaseViewHolder<Any>).bindItem(
                    position,
                    getItem(position)
                )
            }
        }
    }

    /**
     * Type 2 yields an empty holder; lists passed through this submitList never reach position 6.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            0 -> CategoryItemViewHolderFactory.create(
                parent,
                listener
            )

            1 -> MoreItemViewHolder(
                MoreItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onItemClickListener
            )

            else -> EmptyViewHolders.create(parent)
        }

    /**
     * Example: 8 entries become the first 5 plus CategorySearchMore(3), 6 in total; 5 or fewer
     * pass through with no more entry, and null clears the list.
     */
    override fun submitList(list: List<CategorySearchViewHolderUI>?) {
        val newList = list?.let {
            it.take(5).toMutableList().apply {
                if (list.size > 5) add(CategorySearchViewHolderUI.CategorySearchMore(list.size - 5))
            }.toList()
        }
        super.submitList(newList)
    }
}
