/*
 * Renders one category search group as a titled two-column grid inside an outer list row. Each
 * bind builds a fresh grid layout manager and CategorySearchAdapter for the group. Item clicks go
 * to itemClickListener as a String, and the adapter's second callback reports the whole group to
 * moreClickListener.
 */
package app.search.ui2

import androidx.recyclerview.widget.GridLayoutManager
import app.ui.base.BaseViewHolder
import app.viewbinding.CategoryGroupBinding
import com.galvara.search.model.CategorySearchGroupUI
import com.galvara.search.model.CategorySearchViewHolderUI
import search.CategorySearchAdapter

class CategoryGroupViewHolder(private val binding: CategoryGroupBinding, private val itemClickListener: (String) -> Unit, private val moreClickListener: (CategorySearchGroupUI) -> Unit) : BaseViewHolder(binding.root) {

    override fun bind(data: Any, position: Int) {
        val group: CategorySearchGroupUI = data as CategorySearchGroupUI

        with(binding.recyclerView) {
            // Two columns, vertical: a group of 5 items fills 3 rows, and the last row holds one
            // cell.
            layoutManager = GridLayoutManager(this@CategoryGroupViewHolder.context, 2, GridLayoutManager.VERTICAL, false)
            // Keeps the inner grid out of nested scrolling with the parent list.
            isNestedScrollingEnabled = false
        }
        binding.title.text = group.title
        val adapter = CategorySearchAdapter(
            {
                itemClickListener(it)
            },
            {
                moreClickListener(group)
            },
        )
        binding.recyclerView.adapter = adapter
        // Each group item is cut down to its icon and keyword as a CategorySearchItem before the
        // list is submitted.
        adapter.submitList(
            group.items.map {
                CategorySearchViewHolderUI.CategorySearchItem(
                    it.icon,
                    it.keyword,
                )
            }.toMutableList(),
        )
    }
}
