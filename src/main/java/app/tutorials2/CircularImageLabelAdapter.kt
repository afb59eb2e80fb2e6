package app.tutorials2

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

/**
 * Item type is Any, so the caller's callback decides identity for mixed items. Every holder this
 * adapter creates must be an ItemViewHolder.
 */
class CircularImageLabelAdapter(callback:DiffUtil.ItemCallback<Any>) : ListAdapter<Any, RecyclerView.ViewHolder>(callback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The layout is referenced by raw id. Three children must exist, but only the circular
        // image is kept in the binding.
        val view = LayoutInflater.from(parent.context).inflate(2131558772, parent, false)
        // Id of the first required child view that is missing from the layout
        var missingId = 2131362213
        if (ViewBindings.findChildViewById<RelativeLayout>(view, 2131362213) != null) {
            missingId = 2131362702
            val imageView = ViewBindings.findChildViewById<CircularImageView>(view, 2131362702)
            if (imageView != null) {
                missingId = 2131363890
                if (ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363890) != null) {
                    // The root is cast only after all three checks pass. A root of a different
                    // type throws ClassCastException.
                    val root = view as RelativeLayout
                    val circularImageItemBinding = CircularImageItemBinding(root, 16, imageView)
                    return MultiTypeViewHolder(circularImageItemBinding, 0)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = (holder as ItemViewHolder)
        itemHolder.bind(position,getItem(position))
    }

}
