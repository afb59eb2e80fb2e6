package app.search.ui2

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.ui.binding.TypedRootBinding
import util.inflateLayout
import com.galvara.search.model.CategorySearchViewHolderUI

/**
 * Inflates the category item layout and resolves its three required children. The first child that
 * is not found stops creation.
 */
object CategoryItemViewHolderFactory {
    fun create(
        parent: ViewGroup,
        itemClickListener: (CategorySearchViewHolderUI) -> Unit,
    ): CategoryItemViewHolder {
        // Passing false for attachToRoot leaves attaching the row to the RecyclerView.
        val view = inflateLayout(parent, 2131558995, parent, false)
        // Tracks the id of the view being looked up, for the error message
        var id = 2131362095
        val container = ViewBindings.findChildViewById<LinearLayout>(view, 2131362095)
        if (container != null) {
            id = 2131362763
            val icon = ViewBindings.findChildViewById<ImageView>(view, 2131362763)
            if (icon != null) {
                id = 2131363847
                val keyword = ViewBindings.findChildViewById<TextView>(view, 2131363847)
                if (keyword != null) {
                    val root = view as FrameLayout
                    val binding = TypedRootBinding(root, container, icon, keyword, 16)
                    return CategoryItemViewHolder(binding, itemClickListener)
                }
            }
        }
        // Reached only when a lookup returned null. id still holds that view's id, so the message
        // names the first missing child.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
