/*
 * Lists SearchSuggestionItemUI entries diffed by SearchSuggestionItemUIDiff, rendering each with
 * FilterGroupBinding in a BindingViewHolder that holds the single SuggestionCallback.
 */
package search

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import itembinding.FilterGroupBinding
import app.ui.adapters.BindingViewHolder
import com.galvara.search.model.SearchSuggestionItemUI
import com.galvara.search.model.SearchSuggestionItemUIDiff
import app.search.ui.SuggestionCallback
import base.BaseViewHolder

class SearchSuggestionAdapter(private val itemClickListener: SuggestionCallback) :
    ListAdapter<SearchSuggestionItemUI, RecyclerView.ViewHolder>(SearchSuggestionItemUIDiff()) {
    /**
     * Binding hands the holder its position and item; the cast assumes the holder came from
     * onCreateViewHolder below.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder<SearchSuggestionItemUI>).bindItem(position, getItem(position))
    }

    /**
     * There is one row type only, so viewType is unused and a new binding is inflated for each
     * created holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        BindingViewHolder<SearchSuggestionItemUI, FilterGroupBinding, SuggestionCallback>(
            FilterGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            itemClickListener
        )
}
