/*
 * Binds the search home layout by looking up its three required child views by ID and wrapping
 * them, with the root, in a FragmentSearchHomeBinding. Lookups run in a fixed order, and the first
 * missing view aborts with a NullPointerException that names its resource.
 */
package app.search.ui

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.galvara.search.R
import com.galvara.search.databinding.FragmentSearchHomeBinding
import com.galvara.search.view.PopularSearchView
import pl.droidsonroids.gif.GifImageView

object SearchHomeBinder : (View) -> FragmentSearchHomeBinding {
    override fun invoke(rootView: View): FragmentSearchHomeBinding {
        // findChildViewById searches only the views below rootView, so the root itself is never
        // matched.
        val loadingView =
            ViewBindings.findChildViewById<GifImageView>(rootView, R.id.loading_view)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.loading_view))
                )
        val popularSearchView =
            ViewBindings.findChildViewById<PopularSearchView>(rootView, R.id.popular_search_view)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.popular_search_view))
                )
        val recyclerKeyword = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.recycler_keyword)
        // The root must be a FrameLayout; otherwise the cast throws ClassCastException before any
        // binding is returned.
        if (recyclerKeyword != null) return FragmentSearchHomeBinding(
            rootView as FrameLayout,
            loadingView,
            popularSearchView,
            recyclerKeyword
        )
        // Reached only when the keyword RecyclerView is absent, and it uses the same message
        // format as the other two checks.
        val resource = rootView.resources.getResourceName(R.id.recycler_keyword)
        throw NullPointerException("Missing required view with ID: ".plus(resource))
    }
}
