/*
 * Lists search suggestions as a stacked group whose first, middle, last and lone rows use
 * different layouts. getItemViewType picks the layout from the row's position and the list size.
 * onCreateViewHolder inflates that layout as a TextView and wraps it in a SuggestionViewHolder
 * with a SuggestionClickHandler. The handler reports clicks through onSuggestionClick together
 * with the adapter's current list.
 */
package app.home.adapters


import com.weldalia.elrotra.R
import util.inflateLayout
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.EmptyHolderFactory
import app.core.ItemViewHolder
import com.galvara.core.model.view.SearchSuggestionItemUI
import com.galvara.core.model.view.SearchSuggestionItemUIDiff

/**
 * onSuggestionClick is public because SuggestionClickHandler reads it from outside the class. It
 * receives the tapped suggestion and the list shown at that moment.
 */
class SuggestionAdapter(
    val onSuggestionClick: (item: SearchSuggestionItemUI, list: List<SearchSuggestionItemUI>) -> Unit
) : ListAdapter<SearchSuggestionItemUI, RecyclerView.ViewHolder>(SearchSuggestionItemUIDiff()) {

    companion object {
        const val VIEW_TYPE_SINGLE = 0
        const val VIEW_TYPE_FIRST = 1
        const val VIEW_TYPE_LAST = 2
        const val VIEW_TYPE_BETWEEN = 3
    }

    override fun getItemViewType(position: Int): Int {
        // Example with three items: position 0 is FIRST, 1 is BETWEEN and 2 is LAST. With one
        // item, position 0 is SINGLE.
        return if (itemCount == 1) {
            VIEW_TYPE_SINGLE
        } else if (itemCount > 0 && position == 0) {
            VIEW_TYPE_FIRST
        } else if (itemCount > 0 && position == itemCount-1) {
            VIEW_TYPE_LAST
        } else {
            VIEW_TYPE_BETWEEN
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holderInPosition = holder as ItemViewHolder
        holderInPosition.bind(position, getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {

        return when (viewType) {
            VIEW_TYPE_SINGLE    -> {
                // The codes given to SuggestionClickHandler follow their own order: LAST passes 3
                // and BETWEEN passes 2. The handler makes the same call for every code.
                val clickHandler = SuggestionClickHandler(this, 0)
                val view = inflateLayout(parent, R.layout.core_suggestion_item_single, parent, false)
                    ?: throw NullPointerException("rootView")
                // The layout's root must be a TextView or this cast fails, just as a null
                // inflation result fails above.
                val textView = view as TextView
                SuggestionViewHolder(textView, clickHandler)
            }
            VIEW_TYPE_FIRST     -> {
                val clickHandler = SuggestionClickHandler(this, 1)
                val view = inflateLayout(parent, R.layout.core_suggestion_item_top, parent, false)
                    ?: throw NullPointerException("rootView")
                val textView = view as TextView
                SuggestionViewHolder(textView, clickHandler)
            }
            VIEW_TYPE_LAST      -> {
                val clickHandler = SuggestionClickHandler(this, 3)
                val view = inflateLayout(parent, R.layout.core_suggestion_item_bottom, parent, false)
                    ?: throw NullPointerException("rootView")
                val textView = view as TextView
                SuggestionViewHolder(textView, clickHandler)
            }
            VIEW_TYPE_BETWEEN   -> {
                val clickHandler = SuggestionClickHandler(this, 2)
                val view = inflateLayout(parent, R.layout.core_suggestion_item_middle, parent, false)
                    ?: throw NullPointerException("rootView")
                val textView = view as TextView
                SuggestionViewHolder(textView, clickHandler)
            }
            else   -> EmptyHolderFactory.build(parent)
        }
    }
}
