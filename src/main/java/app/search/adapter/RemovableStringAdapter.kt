package app.search.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.core.ItemViewHolder
import app.search.SearchHistoryCallback
import app.ui.viewholder.MultiViewHolder
import app.binding.generic.ShortcutBinding
import util.inflateLayout
import com.galvara.core.model.common.StringDiff

/**
 * Both listeners share the type SearchHistoryCallback and are handed to the holder positionally.
 * Swapping them at the call site compiles but reverses the click and remove actions.
 */
class RemovableStringAdapter(private val itemClickListener: SearchHistoryCallback,
                             private val removeClickListener: SearchHistoryCallback):
    ListAdapter<String, RecyclerView.ViewHolder>(StringDiff()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflateLayout(parent, 2131559052, parent, false)
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        val layout = view as LinearLayout
        // missingId follows the current lookup, so the exception names whichever required child
        // was absent first.
        var missingId = 2131362141
        val removeView = ViewBindings.findChildViewById<ImageView>(view, 2131362141)
        if (removeView != null) {
            missingId = 2131363829
            val textView = ViewBindings.findChildViewById<TextView>(view, 2131363829)
            if (textView != null) {
                val binding = ShortcutBinding(layout, layout, removeView, textView, 0)
                return MultiViewHolder(binding, itemClickListener, removeClickListener)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder).bind(position, getItem(position))
    }
}
