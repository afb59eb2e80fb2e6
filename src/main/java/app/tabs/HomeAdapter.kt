/*
 * Shows home items in a list that ListAdapter diffs with HomeItemUIDiff. onCreateViewHolder
 * inflates a frame layout, checks its image and text children by hand and wraps them in a
 * FrameImageTextBinding. That binding feeds a HomeItemViewHolder that receives the click listener.
 * onBindViewHolder then passes each item and its position to that holder through the
 * ItemViewHolder interface.
 */
package app.tabs

import com.weldalia.elrotra.R
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.galvara.core.model.home.HomeItemUI
import com.galvara.core.model.home.HomeItemUIDiff
import app.binding3.FrameImageTextBinding
import companyinfo.view.HomeItemViewHolder
import app.core.ItemViewHolder

/**
 * Each holder created here must implement ItemViewHolder.
 */
class HomeAdapter(
    val onItemClickListener: (Any?) -> Any?,
) : ListAdapter<HomeItemUI, RecyclerView.ViewHolder>(HomeItemUIDiff()) {

    /**
     * The cast needs every holder to implement ItemViewHolder; any other holder type throws
     * ClassCastException here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Reads from the list most recently submitted to the ListAdapter.
        val homeItemUI = getItem(position)

        (holder as ItemViewHolder).bind(position, homeItemUI)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(2131559016, parent, false)

        // Look up the required child views; the last ID tried names the missing one
        val root = view as FrameLayout
        var missingId = R.id.core_image_view
        // The image view is checked first, so the text view is looked up only once the image
        // exists.
        val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.core_image_view)
        if (icon != null) {
            missingId = R.id.generic_chip_text
            val title = ViewBindings.findChildViewById<TextView>(view, R.id.generic_chip_text)
            if (title != null) {
                val binding = FrameImageTextBinding(root, root, icon, title, 5)
                return HomeItemViewHolder(binding, onItemClickListener)
            }
        }
        // Reached only when a lookup returns null; for example, if the image exists but the text
        // is absent, the message names generic_chip_text.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
