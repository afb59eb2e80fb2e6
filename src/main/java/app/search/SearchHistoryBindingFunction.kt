/*
 * Builds the search-history binding from an inflated view. It throws a NullPointerException that
 * names the first required child that is missing.
 */
package app.search

import com.weldalia.elrotra.R
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.galvara.search.databinding.FragmentSearchHistoryBinding

object SearchHistoryBindingFunction :
    (View) -> FragmentSearchHistoryBinding {

    override fun invoke(view: View): FragmentSearchHistoryBinding {
        var id = R.id.recyclerView_0630
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
        if (recyclerView != null) {
            id = R.id.text_three
            // This TextView must exist but is only checked, not passed to the binding. The root
            // must be a LinearLayout or the cast throws.
            if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                return FragmentSearchHistoryBinding(view as LinearLayout, recyclerView)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
