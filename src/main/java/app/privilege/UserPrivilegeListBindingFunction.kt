/*
 * Builds the typed binding for the privilege list layout from its root view by looking up six
 * child views one after another in a fixed order. The binding is constructed only when every
 * lookup succeeds. The first view not found stops the chain, and its id is turned into a resource
 * name for the thrown exception.
 */
package app.privilege

import com.weldalia.elrotra.R
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.SecondaryButtonView
import com.galvara.core.view.SquareImageView
import com.galvara.core.view.ToolbarView
import com.galvara.privilege.databinding.FragmentUserPrivilegeListBinding

object UserPrivilegeListBindingFunction : (View) -> FragmentUserPrivilegeListBinding {
    override fun invoke(view: View): FragmentUserPrivilegeListBinding {
        // Holds the id of the view being looked up, for the error message
        var id = 2131362012
        // Before each lookup, id is set to the value about to be searched, so on failure it names
        // that view. For example, if both buttons are found but the empty-state layout is not, id
        // holds 2131362377 when the chain stops.
        val firstButton = ViewBindings.findChildViewById<SecondaryButtonView>(view, 2131362012)
        if (firstButton != null) {
            id = 2131362014
            val secondButton = ViewBindings.findChildViewById<SecondaryButtonView>(view, 2131362014)
            if (secondButton != null) {
                id = 2131362377
                val emptyStateLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131362377)
                if (emptyStateLayout != null) {
                    id = 2131362795
                    val imageView = ViewBindings.findChildViewById<SquareImageView>(view, 2131362795)
                    if (imageView != null) {
                        id = R.id.core_recycler_view
                        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.core_recycler_view)
                        if (recyclerView != null) {
                            id = R.id.toolbar_072c
                            val toolbar = ViewBindings.findChildViewById<ToolbarView>(view, R.id.toolbar_072c)
                            if (toolbar != null) {
                                // The root itself is cast to LinearLayout, so a layout with
                                // another root type throws ClassCastException here even after all
                                // six children were found.
                                return FragmentUserPrivilegeListBinding(
                                    view as LinearLayout,
                                    firstButton,
                                    secondButton,
                                    emptyStateLayout,
                                    imageView,
                                    recyclerView,
                                    toolbar,
                                )
                            }
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException if the id is unknown to these
        // resources, and in that case that exception is thrown instead of the
        // NullPointerException.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
