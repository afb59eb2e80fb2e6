/*
 * Shows category search groups, one row per CategorySearchGroupUI, diffed by
 * CategorySearchGroupUI.Diff; each row's holder gets both callbacks, which receive a
 * CategorySearchItem rather than the group.
 */
package search

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import app.viewbinding.CategoryGroupBinding
import app.search.ui2.CategoryGroupViewHolder
import com.galvara.search.model.CategorySearchGroupUI
import com.galvara.search.model.CategorySearchViewHolderUI.CategorySearchItem as CategorySearchItemModel
import base.BaseViewHolder

class CategoryGroupAdapter(
    private val onItemClickListener: Function1<CategorySearchItemModel, Unit>,
    private val onMoreClickListener: Function1<CategorySearchItemModel, Unit>
) :
    ListAdapter<CategorySearchGroupUI, RecyclerView.ViewHolder>(
        CategorySearchGroupUI.Diff
    ) {

    /**
     * The cast expects every holder from onCreateViewHolder to be a BaseViewHolder; any other
     * holder type throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder<CategorySearchGroupUI>).bindItem(position, getItem(position))
    }

    /**
     * There is one view type, so viewType is ignored and every row inflates CategoryGroupBinding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        CategoryGroupViewHolder(
            CategoryGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onItemClickListener,
            onMoreClickListener
        )
}
