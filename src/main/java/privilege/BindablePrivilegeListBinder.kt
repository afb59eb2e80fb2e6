/*
 * Builds FragmentBindablePrivilegeListBinding by hand from an inflated root. It looks up the
 * RecyclerView and then the toolbar by id, and returns the binding only when both are found. The
 * root must be a LinearLayout, or the cast throws.
 */
package privilege

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.ToolbarView
import com.galvara.privilege.R
import com.galvara.privilege.databinding.FragmentBindablePrivilegeListBinding

class BindablePrivilegeListBinder : (View) -> FragmentBindablePrivilegeListBinding {
    override fun invoke(view: View): FragmentBindablePrivilegeListBinding {
        // id is reassigned before each lookup, so the exception message names the first missing
        // view. The toolbar is searched for only after the list is found.
        var id = R.id.rv_privileges
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
        if (recyclerView != null) {
            id = R.id.tb_bind_privileges
            val toolbar = ViewBindings.findChildViewById<ToolbarView>(view, id)
            if (toolbar != null) {
                return FragmentBindablePrivilegeListBinding(
                    view as LinearLayout,
                    recyclerView,
                    toolbar,
                )
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
