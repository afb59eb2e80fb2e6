/*
 * Builds FragmentSearchLocationBinding from an inflated root by finding the RecyclerView and then
 * the SearchToolbarView by ID. The root itself must be a LinearLayoutCompat. The companion holds a
 * shared instance for use as a (View) -> binding function.
 */
package app.payment.checkout

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.SearchToolbarView
import com.galvara.payment.R
import com.galvara.payment.databinding.FragmentSearchLocationBinding

public class SearchLocationBindingFunction : Function1<View, FragmentSearchLocationBinding> {

    override fun invoke(root: View): FragmentSearchLocationBinding {
        // id tracks the lookup in progress, so the NullPointerException names the first view that
        // was not found.
        var id = R.id.recyclerView

        val list = ViewBindings.findChildViewById<RecyclerView>(root, id)
        if (list != null) {
            id = R.id.searchToolbar

            val toolbar = ViewBindings.findChildViewById<SearchToolbarView>(root, id)
            if (toolbar != null) {
                return FragmentSearchLocationBinding(root as LinearLayoutCompat, list, toolbar)
            }
        }

        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
    }

    public companion object {
        
        public val bindingFunction: SearchLocationBindingFunction = SearchLocationBindingFunction()
    }
}
