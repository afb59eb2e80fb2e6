/*
 * Binds one category search group row by setting the group title and filling a nested two-column
 * grid with the group's items, each converted to a CategorySearchItem. Item taps are passed on to
 * onItemClickListener, while the nested adapter's more callback reports the whole group to
 * onMoreClickListener.
 */
package app.legal

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.generic.CategorySearchGroupBinding
import app.core.ItemViewHolder
import app.search.adapter.CategorySearchWithMoreAdapter
import com.galvara.search.model.CategorySearchGroupUI
import com.galvara.search.model.CategorySearchViewHolderUI

class CategoryGroupViewHolder(
    private val binding: CategorySearchGroupBinding,
    private val onItemClickListener: (Any) -> Unit,
    private val onMoreClickListener: (Any) -> Unit
) : ItemViewHolder(binding.root) {

    override fun onBind(data: Any?, position: Int) {
        with(data as CategorySearchGroupUI) group@{
            with(binding) {
                // A new GridLayoutManager and adapter are built on every bind, so a recycled
                // holder keeps none of the previous group's grid state.
                itemsRecycler.layoutManager =
                    GridLayoutManager(
                        requireContext(),
                        2,
                        RecyclerView.VERTICAL,
                        false
                    )
                // Nested scrolling is off so the inner grid does not scroll by itself inside the
                // outer list.
                itemsRecycler.isNestedScrollingEnabled = false

                titleText.text = title

                // The more callback passes this@group, the whole CategorySearchGroupUI and not a
                // single item. The item callback's !! throws if the adapter reports null.
                val categorySearchGroupAdapter = CategorySearchWithMoreAdapter(
                    { onItemClickListener(it!!) },
                    { onMoreClickListener(this@group) }
                )

                itemsRecycler.adapter = categorySearchGroupAdapter

                categorySearchGroupAdapter.submitList(
                    items.map { item ->
                        CategorySearchViewHolderUI.CategorySearchItem(
                            item.icon,
                            item.keyword
                        )
                    }.toList()
                )
            }
        }
    }

    companion object {
        const val VIEW_TYPE = 0
    }

}
