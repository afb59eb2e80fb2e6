/*
 * Binds the search home layout from its root view by finding the loading indicator, the
 * popular-search view and the recycler view in turn. Once all three exist, they are wrapped with
 * the root in the generated binding; the first missing one stops the chain.
 */
package app.search

import com.weldalia.elrotra.R
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.galvara.search.databinding.FragmentSearchHomeBinding
import com.galvara.search.view.PopularSearchView
import pl.droidsonroids.gif.GifImageView

internal class SearchHomeBindingFunction : (View) -> FragmentSearchHomeBinding {
    override fun invoke(it: View): FragmentSearchHomeBinding {
        // Tracks the view being looked up so a missing one can be reported by name
        var id = R.id.loadingIndicator
        val loadingIndicator = ViewBindings.findChildViewById<GifImageView>(it, R.id.loadingIndicator)
        if (loadingIndicator != null) {
            id = R.id.popularSearchView
            val popularSearchView = ViewBindings.findChildViewById<PopularSearchView>(it, R.id.popularSearchView)
            if (popularSearchView != null) {
                id = R.id.recyclerView_062f
                // Example: if the indicator and popular-search view are found but this returns
                // null, id is already recyclerView_062f, so the exception names that view.
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(it, R.id.recyclerView_062f)
                if (recyclerView != null) {
                    return FragmentSearchHomeBinding(it as FrameLayout, loadingIndicator, popularSearchView, recyclerView)
                }
            }
        }
        val resourceName = it.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        /**
         * Stateless, so a single instance is shared.
         */
        val bindingFunction = SearchHomeBindingFunction()
    }
}
