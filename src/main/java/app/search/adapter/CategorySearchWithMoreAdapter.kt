/*
 * Shows a capped preview of category search results. submitList keeps at most five entries and
 * appends a CategorySearchMore entry that carries the leftover count. getItemViewType maps
 * positions to item, more and empty types, and onCreateViewHolder builds the matching holder. The
 * view type comes from the position alone, so the list shape built in submitList is what keeps
 * types and data in step.
 */
package app.search.adapter

import com.weldalia.elrotra.R
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.core.ItemViewHolder
import app.common.EmptyHolderFactory
import app.legal.CategoryMoreViewHolder
import app.legal.ItemViewHolderFactory
import app.binding.generic.LayoutBinding
import util.inflateLayout
import com.galvara.search.model.CategorySearchViewHolderUI
import com.galvara.search.model.CategorySearchViewHolderUIModelDiff

class CategorySearchWithMoreAdapter(private val itemClickListener: (Any?) -> Any?,
                                    private val moreClickListener: () -> Any?):
    ListAdapter<CategorySearchViewHolderUI, RecyclerView.ViewHolder>(CategorySearchViewHolderUIModelDiff()) {

    /**
     * Positions past five would yield type 2 and an empty holder. Lists passed through this
     * adapter's submitList hold at most six entries, so that branch is not reached by them.
     */
    override fun getItemViewType(position: Int): Int {
        val data = getItem(position)
        // The first five positions are items, the sixth is the "more" entry
        return when {
            position < 5 -> {
                0
            }
            position == 5 -> {
                1
            }
            else -> {
                2
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                ItemViewHolderFactory.create(parent) { itemClickListener(it) }
            }
            1 -> {
                val view = inflateLayout(parent, R.layout.category_search_more, parent, false)
                val layout = view as FrameLayout
                val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.titleView)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.titleView))
                CategoryMoreViewHolder(LayoutBinding(layout, layout, titleView, 0), moreClickListener)
            }
            else -> {
                EmptyHolderFactory.create(parent)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        // Entries of any other subclass are left unbound.
        when (data) {
            is CategorySearchViewHolderUI.CategorySearchItem ->{
                (holder as ItemViewHolder).bind(position, getItem(position))
            }
            is CategorySearchViewHolderUI.CategorySearchMore -> {
                (holder as ItemViewHolder).bind(position, getItem(position))
            }
        }
    }

    /**
     * For eight results, limit is 5: the first five are kept and CategorySearchMore(3) is added,
     * giving six entries. Three results pass through unchanged with no more entry. A null list
     * stays null and clears the adapter.
     */
    override fun submitList(list: List<CategorySearchViewHolderUI>?) {
        val nextList =
            list?.toMutableList()?.let {
                val limit = if (it.size > 5) 5 else it.size
                val list = it.take(limit).toMutableList()
                if (it.size > 5) {
                    val moreModel = CategorySearchViewHolderUI.CategorySearchMore(it.size - 5)
                    list.add(moreModel)
                }
                list.toList()
            }
        super.submitList(nextList)
    }
}
