/*
 * Lists CategorySearchItem models diffed by CategorySearchItemModelDiff, leaving holder
 * construction to CategoryItemViewHolderFactory with the click callback.
 */
package search

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import com.galvara.search.model.CategorySearchViewHolderUI
import app.search.ui2.CategoryItemViewHolderFactory
import com.galvara.search.model.CategorySearchViewHolderUI.CategorySearchItem as CategorySearchItemModel
import com.galvara.search.model.CategorySearchItemModelDiff
import base.BaseViewHolder

/**
 * The callback accepts the wider CategorySearchViewHolderUI type, so it can take items as well as
 * other view-holder models.
 */
class CategoryItemAdapter(private val clickListener: (CategorySearchViewHolderUI) -> Unit) :
    ListAdapter<CategorySearchItemModel, RecyclerView.ViewHolder>(CategorySearchItemModelDiff()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder<CategorySearchItemModel>).bindItem(position, getItem(position))
    }

    /**
     * viewType is ignored; every row comes from the same factory call.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        CategoryItemViewHolderFactory.create(parent, clickListener)
}
