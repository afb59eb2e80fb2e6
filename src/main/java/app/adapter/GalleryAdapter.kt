/*
 * Shows TypedItem entries in a RecyclerView, with one view type for each ItemType value.
 * getItemViewType reports each item's itemType.type, and onCreateViewHolder builds the matching
 * HeaderViewHolder. onBindViewHolder passes the position and item to that holder. ADD holders
 * receive addClickListener and IMAGE holders receive removeClickListener, and ListAdapter diffing
 * goes through GalleryItemDiffCallback.
 */
package app.adapter

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.payment.ui.HeaderViewHolder
import app.binding.generic.CircularImageItemBinding
import app.binding.generic.LayoutBinding
import app.core.ItemViewHolder
import app.doctor.detail.SymptomGatheringClickHandler
import app.doctor.detail.SymptomGatheringObserver
import app.common.EmptyHolderFactory
import com.google.i18n.phonenumbers.a_2

class GalleryAdapter(val addClickListener: SymptomGatheringClickHandler, val removeClickListener: SymptomGatheringObserver) : ListAdapter<TypedItem, RecyclerView.ViewHolder>(
    GalleryItemDiffCallback
) {

    /**
     * The value returned here arrives as viewType in onCreateViewHolder, so both methods must use
     * the same ItemType.type numbers.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).itemType.type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ItemViewHolder
        val item = getItem(position)
        holder.bind(position, item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ItemType.ADD.type -> {
                val view = a_2.c(parent, 2131559075, parent, false)
                // If this child is absent, the elvis operator throws at once and names its id in
                // the message.
                val container = ViewBindings.findChildViewById<FrameLayout>(view, 2131362013)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362013))
                val binding = CircularImageItemBinding(view as FrameLayout, 5, container)
                HeaderViewHolder(binding, addClickListener)
            }
            ItemType.IMAGE.type -> {
                val view = a_2.c(parent, 2131559082, parent, false)
                // missingId follows the lookup in progress, so the exception names whichever of
                // the two image views was absent first.
                var missingId = 2131362141
                val firstImage = ViewBindings.findChildViewById<ImageView>(view, 2131362141)
                if (firstImage != null) {
                    missingId = 2131362768
                    val secondImage = ViewBindings.findChildViewById<ImageView>(view, 2131362768)
                    if (secondImage != null) {
                        val binding = LayoutBinding(view as FrameLayout, firstImage, secondImage, 5)
                        // This return leaves onCreateViewHolder directly; otherwise the branch
                        // ends in the throw, and its Nothing type still lets the when yield a
                        // holder.
                        return HeaderViewHolder(binding, removeClickListener)
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            else -> EmptyHolderFactory.create(parent)
        }
    }
}
