package app.search.adapter

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.core.ItemViewHolder
import app.payment.ui.HeaderViewHolder
import app.search.SearchSuggestionLambda
import app.binding.generic.AddButtonBinding
import util.inflateLayout
import com.galvara.search.model.SearchSuggestionItemUI
import com.galvara.search.model.SearchSuggestionItemUIDiff

class SearchSuggestionAdapter(private val itemClickListener: SearchSuggestionLambda):
    ListAdapter<SearchSuggestionItemUI, RecyclerView.ViewHolder>(SearchSuggestionItemUIDiff()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflateLayout(parent, 2131559054, parent, false)
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        val layout = view as LinearLayout
        // The text view is the only required child. If it is missing, creation throws with its
        // resource name.
        val textView = ViewBindings.findChildViewById<TextView>(view, 2131363829)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363829))
        // The root fills both leading arguments, and the trailing 1 is kept as given.
        val binding = AddButtonBinding(layout, layout, textView, 1)
        return HeaderViewHolder(binding, itemClickListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder).bind(position, getItem(position))
    }
}
