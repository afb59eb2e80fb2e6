/*
 * Lists plain strings diffed by StringDiff, each row an ItemTextBinding in a MultiTypeViewHolder
 * that receives both itemClickListener and removeClickListener.
 */
package search

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import app.multitype.MultiTypeViewHolder
import app.viewbinding.ItemTextBinding
import com.galvara.core.model.common.StringDiff
import app.search.ui.ClickCallback
import base.BaseViewHolder

class SearchStringAdapter(
    private val itemClickListener: ClickCallback,
    private val removeClickListener: ClickCallback
) : ListAdapter<String, RecyclerView.ViewHolder>(StringDiff()) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder<String>).bindItem(position, getItem(position))
    }

    /**
     * Explicit type arguments fix the holder to String items with ClickCallback for both
     * listeners; viewType is ignored since there is one row type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        MultiTypeViewHolder<String, ItemTextBinding, ClickCallback>(
            ItemTextBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            itemClickListener,
            removeClickListener
        )
}
