/*
 * Binds the no-filter not-found search layout by finding its popular-search view and then its
 * recycler view under the given root, and wraps both with the root in the generated binding; if a
 * view is missing, the call stops with that view's resource name.
 */
package app.search

import com.weldalia.elrotra.R
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.galvara.search.databinding.FragmentSearchNotFoundNoFilterBinding
import com.galvara.search.view.PopularSearchView

internal class NotFoundNoFilterBindingFunction : (View) -> FragmentSearchNotFoundNoFilterBinding {
    override fun invoke(it: View): FragmentSearchNotFoundNoFilterBinding {
        // Tracks the view being looked up so a missing one can be reported by name
        var id = R.id.popularSearchView
        val popularSearchView = ViewBindings.findChildViewById<PopularSearchView>(it, R.id.popularSearchView)
        if (popularSearchView != null) {
            id = R.id.recyclerView_062f
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(it, R.id.recyclerView_062f)
            if (recyclerView != null) {
                // The root must be a FrameLayout; any other root type fails this cast with a
                // ClassCastException.
                return FragmentSearchNotFoundNoFilterBinding(it as FrameLayout, popularSearchView, recyclerView)
            }
        }
        val resourceName = it.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        /**
         * Holds no state, so this one instance serves every call.
         */
        val bindingFunction = NotFoundNoFilterBindingFunction()
    }
}
