/*
 * Builds the no-filter not-found screen binding from a FrameLayout root, a required popular search
 * view and a required keyword RecyclerView. It throws NullPointerException with the resource name
 * of the first view that is missing.
 */
package app.search.ui

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.galvara.search.R
import com.galvara.search.databinding.FragmentSearchNotFoundNoFilterBinding
import com.galvara.search.view.PopularSearchView

object SearchNotFoundNoFilterBinder : (View) -> FragmentSearchNotFoundNoFilterBinding {
    override fun invoke(rootView: View): FragmentSearchNotFoundNoFilterBinding {
        // Checked first, so when both views are missing the message names this one.
        val popularSearchView =
            ViewBindings.findChildViewById<PopularSearchView>(rootView, R.id.popular_search_view)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.popular_search_view))
                )
        val recyclerKeyword = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.recycler_keyword)
        // The root cast throws ClassCastException if the layout root is not a FrameLayout.
        if (recyclerKeyword != null) return FragmentSearchNotFoundNoFilterBinding(
            rootView as FrameLayout,
            popularSearchView,
            recyclerKeyword
        )
        val resource = rootView.resources.getResourceName(R.id.recycler_keyword)
        throw NullPointerException("Missing required view with ID: ".plus(resource))
    }
}
