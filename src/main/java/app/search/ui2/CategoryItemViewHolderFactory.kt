/*
 * Inflates the category item layout and checks that its container, image and keyword child views
 * exist. It wraps them in a TypedRootBinding for a new CategoryItemViewHolder. A missing child
 * stops construction with an exception naming that view's resource.
 */
package app.search.ui2

import com.weldalia.elrotra.R
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.ui.binding.TypedRootBinding
import util.inflateLayout
import com.galvara.search.model.CategorySearchViewHolderUI

object CategoryItemViewHolderFactory {
    fun create(
        parent: ViewGroup,
        itemClickListener: (CategorySearchViewHolderUI) -> Unit,
    ): CategoryItemViewHolder {
        val view = inflateLayout(parent, R.layout.core_default_doctor_view, parent, false)
        // Tracks the id of the view being looked up, for the error message
        var id = R.id.container
        // Views are looked up in a fixed order and id is advanced before each lookup. So if the
        // container exists but the image does not, the exception names core_image_view.
        val container = ViewBindings.findChildViewById<LinearLayout>(view, R.id.container)
        if (container != null) {
            id = R.id.core_image_view
            val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.core_image_view)
            if (icon != null) {
                id = R.id.keyword
                val keyword = ViewBindings.findChildViewById<TextView>(view, R.id.keyword)
                if (keyword != null) {
                    // The layout root must be a FrameLayout; otherwise this cast throws
                    // ClassCastException.
                    val root = view as FrameLayout
                    val binding = TypedRootBinding(root, container, icon, keyword, 16)
                    return CategoryItemViewHolder(binding, itemClickListener)
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
