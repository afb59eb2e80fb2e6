/*
 * Binds the my-activities page layout: a FrameLayout root holding a RecyclerView, a
 * SwipeRefreshLayout and a ProgressBar, looked up in that order. The first absent view ends the
 * chain. Its id, still held in id, then names it in the thrown NullPointerException.
 */
package activity.detail.ui

import com.weldalia.elrotra.R
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.weldalia.elrotra.databinding.FragmentMyActivitiesPageBinding

// Binder for (View) -> ViewBinding functions
class MyActivitiesPageBinder : (View) -> FragmentMyActivitiesPageBinding {
    companion object {
        val BINDER = MyActivitiesPageBinder()
    }

    override fun invoke(view: View): FragmentMyActivitiesPageBinding {
        // Each lookup records its id so a missing view can be reported by name.
        var id = R.id.activities_recycler_view
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
        if (recyclerView != null) {
            id = R.id.swipe_refresh_layout
            val swipeRefresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, id)
            if (swipeRefresh != null) {
                // Worked case: if the recycler and refresh layout are present but the progress bar
                // is not, the chain exits here and the message names R.id.progress_bar.
                id = R.id.progress_bar
                val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, id)
                if (progressBar != null) {
                    // The root must be a FrameLayout; a root of any other type throws
                    // ClassCastException at this cast.
                    return FragmentMyActivitiesPageBinding(view as FrameLayout, recyclerView, swipeRefresh, progressBar)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
