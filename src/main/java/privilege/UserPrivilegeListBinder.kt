/*
 * Builds the view binding for the inflated privilege list layout by looking up six required
 * children in a fixed order: primary button, secondary button, empty layout, empty image, recycler
 * view, then toolbar. The lookups are nested, so one null result skips all the later ones. The
 * variable id always holds the ID of the view being looked up, so the exception thrown at the end
 * names the first view that is missing.
 */
package privilege

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.SecondaryButtonView
import com.galvara.core.view.SquareImageView
import com.galvara.core.view.ToolbarView
import com.galvara.privilege.R
import com.galvara.privilege.databinding.FragmentUserPrivilegeListBinding

/**
 * Binds an already inflated user privilege list layout to
 * [FragmentUserPrivilegeListBinding], failing when a required child view is missing.
 */
object UserPrivilegeListBinder : (View) -> FragmentUserPrivilegeListBinding {

    override fun invoke(view: View): FragmentUserPrivilegeListBinding {
        // id is updated before each lookup. For example, if the buttons are found but layout_empty
        // is missing, id is still R.id.layout_empty when the exception is built.
        var id = R.id.button_primary
        val buttonPrimary = ViewBindings.findChildViewById<SecondaryButtonView>(view, R.id.button_primary)
        if (buttonPrimary != null) {
            id = R.id.button_secondary
            val buttonSecondary = ViewBindings.findChildViewById<SecondaryButtonView>(view, R.id.button_secondary)
            if (buttonSecondary != null) {
                id = R.id.layout_empty
                val layoutEmpty = ViewBindings.findChildViewById<LinearLayout>(view, R.id.layout_empty)
                if (layoutEmpty != null) {
                    id = R.id.image_empty
                    val imageEmpty = ViewBindings.findChildViewById<SquareImageView>(view, R.id.image_empty)
                    if (imageEmpty != null) {
                        id = R.id.recycler_view
                        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view)
                        if (recyclerView != null) {
                            id = R.id.toolbar
                            val toolbar = ViewBindings.findChildViewById<ToolbarView>(view, R.id.toolbar)
                            if (toolbar != null) {
                                // The root view must itself be a LinearLayout, otherwise this cast
                                // throws ClassCastException even when all six children exist.
                                return FragmentUserPrivilegeListBinding(
                                    view as LinearLayout,
                                    buttonPrimary,
                                    buttonSecondary,
                                    layoutEmpty,
                                    imageEmpty,
                                    recyclerView,
                                    toolbar
                                )
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its package:type/entry name so the message is
        // readable. It throws Resources.NotFoundException if the ID cannot be resolved.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
