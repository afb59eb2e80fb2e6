/*
 * Shows search suggestions as a joined list in which position decides the row's shape. A lone
 * item, the first item, the last item and middle items each inflate their own layout. Each holder
 * is a BindingViewHolder over a SuggestionItemBinding with a SuggestionClickHandler. That handler
 * reports the tapped suggestion, together with the adapter's whole current list, to
 * onSuggestionClick.
 */
package app.home.adapter


import util.inflateLayout
import com.weldalia.elrotra.R

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapters.BindingViewHolder
import com.galvara.core.model.view.SearchSuggestionItemUI
import com.galvara.core.model.view.SearchSuggestionItemUIDiff
import empty.EmptyViewHolders
import app.core.ItemViewHolder
import search.SuggestionItemBinding

class SearchSuggestionAdapter(
    val onSuggestionClick: (SearchSuggestionItemUI, List<SearchSuggestionItemUI>) -> Unit
) : ListAdapter<SearchSuggestionItemUI, RecyclerView.ViewHolder>(SearchSuggestionItemUIDiff()) {
    /**
     * These constants are the view types returned by getItemViewType and matched in
     * onCreateViewHolder.
     */
    companion object {
        private const val TYPE_SINGLE: Int = 0
        private const val TYPE_FIRST: Int = 1
        private const val TYPE_LAST: Int = 2
        private const val TYPE_NORMAL: Int = 3
    }

    override fun getItemViewType(position: Int): Int {

            // The order of checks matters. The single-item check comes first, so a lone item is
            // not labelled first or last. For three items, positions 0, 1 and 2 give TYPE_FIRST,
            // TYPE_NORMAL and TYPE_LAST. For two items they give TYPE_FIRST and TYPE_LAST.
            return when {
                itemCount == 1 -> TYPE_SINGLE

                // A position can only be asked for when the list has items, so the itemCount > 0
                // test holds whenever this runs.
                itemCount > 0 && position == 0 -> TYPE_FIRST

                itemCount > 0 && position == itemCount - 1 -> TYPE_LAST

                else -> TYPE_NORMAL
            }

    }

    /**
     * Every created holder is cast to ItemViewHolder, so each branch below must produce one.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.run {
            (this as ItemViewHolder).run {
                bind(position, getItem(position))
            }
        }
    }

    // The trailing argument selects the holder's constructor overload.
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Every branch requires the inflated root to be a TextView, which serves as both the
        // binding root and the text view.
        return when (viewType) {
            TYPE_SINGLE -> {
                // Each branch gives its handler a different index, but the handler makes the same
                // call for every index.
                val clickHandler = SuggestionClickHandler(this, 0)
                val view = inflateLayout(parent, R.layout.viewholder_search_suggestion, parent, false)
                // A null inflation result becomes a NullPointerException labelled "rootView".
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                val textView = view as TextView
                val binding = SuggestionItemBinding(textView, textView, 2)
                // A single suggestion gets the stand-alone layout, which is not part of a first,
                // middle and last group.
                BindingViewHolder(binding, clickHandler, '\u0000')
            }

            TYPE_FIRST -> {
                val clickHandler = SuggestionClickHandler(this, 1)
                // The first row of a list with two or more items uses its own layout.
                val view = inflateLayout(parent, R.layout.viewholder_search_suggestion_first, parent, false)
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                val textView = view as TextView
                val binding = SuggestionItemBinding(textView, textView, 3)
                BindingViewHolder(binding, clickHandler, 0)
            }

            TYPE_LAST -> {
                val clickHandler = SuggestionClickHandler(this, 3)
                // The last row of a list with two or more items uses its own layout.
                val view = inflateLayout(parent, R.layout.viewholder_search_suggestion_last, parent, false)
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                val textView = view as TextView
                val binding = SuggestionItemBinding(textView, textView, 0)
                BindingViewHolder(binding, clickHandler)
            }

            TYPE_NORMAL -> {
                val clickHandler = SuggestionClickHandler(this, 2)
                // Rows strictly between the first and the last use the middle layout.
                val view = inflateLayout(parent, R.layout.viewholder_search_suggestion_middle, parent, false)
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                val textView = view as TextView
                val binding = SuggestionItemBinding(textView, textView, 1)
                BindingViewHolder(binding, clickHandler, 0.toByte())
            }

            else -> EmptyViewHolders.create(parent)
        }
    }
}
