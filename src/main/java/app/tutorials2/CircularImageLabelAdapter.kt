/*
 * Inflates the item_circular_image_label layout for each row and checks that its container,
 * circular image and text children exist. It then wraps the root and the image in a
 * CircularImageItemBinding, held by a MultiTypeViewHolder. Items are compared by whatever DiffUtil
 * callback the caller passes in. Binding hands the row position and item to the holder's own bind.
 */
package app.tutorials2

import com.weldalia.elrotra.R
import app.core.ItemViewHolder

import app.ui.components.MultiTypeViewHolder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.mikhaellopez.circularimageview.CircularImageView

import app.binding.generic.CircularImageItemBinding

class CircularImageLabelAdapter(callback:DiffUtil.ItemCallback<Any>) : ListAdapter<Any, RecyclerView.ViewHolder>(callback) {

    /**
     * viewType is ignored, so every row gets the same layout. A layout lacking any of the three
     * children throws instead of returning a holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_circular_image_label, parent, false)
        // Id of the first required child view that is missing from the layout
        var missingId = R.id.circular_image_label_container
        if (ViewBindings.findChildViewById<RelativeLayout>(view, R.id.circular_image_label_container) != null) {
            missingId = R.id.circular_image_label_image
            val imageView = ViewBindings.findChildViewById<CircularImageView>(view, R.id.circular_image_label_image)
            if (imageView != null) {
                missingId = R.id.circular_image_label_text
                if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.circular_image_label_text) != null) {
                    val root = view as RelativeLayout
                    val circularImageItemBinding = CircularImageItemBinding(root, 16, imageView)
                    return MultiTypeViewHolder(circularImageItemBinding, 0)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast throws ClassCastException unless the holder made by onCreateViewHolder is an
        // ItemViewHolder.
        val itemHolder = (holder as ItemViewHolder)
        itemHolder.bind(position,getItem(position))
    }

}
