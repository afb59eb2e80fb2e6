package app.search.adapter

import com.weldalia.elrotra.R
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.core.ItemViewHolder
import util.inflateLayout
import com.galvara.core.model.common.StringDiff

/**
 * Both listeners share one type and are handed to the holder positionally.
 * Swapping them at the call site compiles but reverses the click and remove actions.
 */
class RemovableStringAdapter(private val itemClickListener: (String) -> Unit,
                             private val removeClickListener: (String) -> Unit):
    ListAdapter<String, RecyclerView.ViewHolder>(StringDiff()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflateLayout(parent, R.layout.search_removable_string_item, parent, false)
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        val layout = view as LinearLayout
        // missingId follows the current lookup, so the exception names whichever required child
        // was absent first.
        var missingId = R.id.removeView
        val removeView = ViewBindings.findChildViewById<ImageView>(view, R.id.removeView)
        if (removeView != null) {
            missingId = R.id.textView_07f5
            val textView = ViewBindings.findChildViewById<TextView>(view, R.id.textView_07f5)
            if (textView != null) {
                return RemovableStringViewHolder(layout, removeView, textView, itemClickListener, removeClickListener)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder).bind(position, getItem(position))
    }
}

/** One history row: a tap on the text picks the keyword, a tap on the cross removes it. */
class RemovableStringViewHolder(
    root: LinearLayout,
    private val removeView: ImageView,
    private val textView: TextView,
    private val onClick: (String) -> Unit,
    private val onRemove: (String) -> Unit,
) : ItemViewHolder(root) {
    override fun onBind(item: Any?, position: Int) {
        val keyword = item as String
        textView.text = keyword
        itemView.setOnClickListener { onClick(keyword) }
        removeView.setOnClickListener { onRemove(keyword) }
    }
}
