/*
 * Lists search suggestions as single-text rows. onCreateViewHolder inflates the row, requires its
 * text child and builds a SuggestionViewHolder. The holder shows the suggested keyword and reports
 * the whole item when the row is tapped. Rows are diffed by SearchSuggestionItemUIDiff.
 */
package app.search.adapter

import com.weldalia.elrotra.R
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.core.ItemViewHolder
import util.inflateLayout
import com.galvara.search.model.SearchSuggestionItemUI
import com.galvara.search.model.SearchSuggestionItemUIDiff

class SearchSuggestionAdapter(private val itemClickListener: (SearchSuggestionItemUI) -> Unit):
    ListAdapter<SearchSuggestionItemUI, RecyclerView.ViewHolder>(SearchSuggestionItemUIDiff()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflateLayout(parent, R.layout.search_suggestion_item, parent, false)
        val layout = view as LinearLayout
        // A missing text child throws with its resource name when the holder is created, before
        // any item is bound.
        val textView = ViewBindings.findChildViewById<TextView>(view, R.id.textView_07f5)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.textView_07f5))
        return SuggestionViewHolder(layout, textView, itemClickListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder).bind(position, getItem(position))
    }
}

/** One suggestion row: shows the suggested keyword, and a tap reports the item. */
class SuggestionViewHolder(
    root: LinearLayout,
    private val textView: TextView,
    private val onClick: (SearchSuggestionItemUI) -> Unit,
) : ItemViewHolder(root) {
    override fun onBind(item: Any?, position: Int) {
        val suggestion = item as SearchSuggestionItemUI
        textView.text = suggestion.suggestionKeyword
        // The listener is set on each bind, so a recycled row reports the suggestion it currently
        // shows, not the one it was created for.
        itemView.setOnClickListener { onClick(suggestion) }
    }
}
