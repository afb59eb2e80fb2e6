/*
 * Builds rows from generic_chip_layout and checks for the circular image and text children before
 * creating a TutorialViewHolder over the root. Binding goes through ItemViewHolder.bind with the
 * position and list item, and diffing uses the callback the caller supplies.
 */
package app.tutorials2

import com.weldalia.elrotra.R

import app.core.ItemViewHolder

import app.ui.components.TutorialViewHolder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.mikhaellopez.circularimageview.CircularImageView

class CircularImageTextAdapter(callback:DiffUtil.ItemCallback<Any>):ListAdapter<Any,RecyclerView.ViewHolder>(callback) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = (holder as ItemViewHolder)
        itemHolder.bind(position,getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.generic_chip_layout, parent, false)
        // Id of the first required child view that is missing from the layout
        var missingId = R.id.generic_chip_image
        // The root is cast to LinearLayoutCompat only after the image is found. missingId switches
        // to the text id only when the text lookup fails, so the message names whichever child is
        // absent first.
        if (ViewBindings.findChildViewById<CircularImageView>(view, R.id.generic_chip_image) != null) {
            val root = view as LinearLayoutCompat
            if (ViewBindings.findChildViewById<TextView>(view, R.id.generic_chip_text) != null) {
                return TutorialViewHolder(root, 2)
            }
            missingId = R.id.generic_chip_text
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
