package app.search

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.galvara.search.databinding.FragmentSearchHomeBinding
import com.galvara.search.view.PopularSearchView
import pl.droidsonroids.gif.GifImageView

/**
 * Builds the search home binding. The root view must be a FrameLayout or the cast throws.
 */
internal class SearchHomeBindingFunction : (View) -> FragmentSearchHomeBinding {
    override fun invoke(it: View): FragmentSearchHomeBinding {
        // Tracks the view being looked up so a missing one can be reported by name
        var id = 2131362785
        val loadingIndicator = ViewBindings.findChildViewById<GifImageView>(it, 2131362785)
        // Each lookup runs only if the previous view was found, so the first missing view stops
        // the chain.
        if (loadingIndicator != null) {
            id = 2131363235
            val popularSearchView = ViewBindings.findChildViewById<PopularSearchView>(it, 2131363235)
            if (popularSearchView != null) {
                id = 2131363375
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(it, 2131363375)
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
         * The function holds no state, so one instance is shared.
         */
        val bindingFunction = SearchHomeBindingFunction()
    }
}
