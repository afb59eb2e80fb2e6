/*
 * Inflates the search_category_item layout, looks up its three required child views by ID and
 * wraps them in a ButtonBarBinding to build a CategoryItemViewHolder with the given click
 * listener. The root must be a FrameLayout, and a missing child ends with a NullPointerException
 * naming the first absent ID.
 */
package app.legal

import com.weldalia.elrotra.R
import android.view.LayoutInflater

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.binding.ButtonBarBinding

object ItemViewHolderFactory {
    fun create(parentView: ViewGroup, onItemClickListener: (Any) -> Unit): CategoryItemViewHolder {
        // The view is inflated with the parent for its layout parameters but not attached, because
        // RecyclerView adds it itself.
        val view = LayoutInflater.from(parentView.context).inflate(R.layout.search_category_item, parentView, false)
        var missingId = R.id.btn_submit
        val rootGroup = ViewBindings.findChildViewById<LinearLayout>(view, R.id.btn_submit)
        if (rootGroup != null) {
            missingId = R.id.core_image_view
            val thirdView = ViewBindings.findChildViewById<ImageView>(view, R.id.core_image_view)
            if (thirdView != null) {
                missingId = R.id.textView_07f5
                val secondaryView = ViewBindings.findChildViewById<TextView>(view, R.id.textView_07f5)
                if (secondaryView != null) {
                    return CategoryItemViewHolder(
                        ButtonBarBinding(view as FrameLayout, rootGroup, thirdView, secondaryView),
                        onItemClickListener
                    )
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }
}
