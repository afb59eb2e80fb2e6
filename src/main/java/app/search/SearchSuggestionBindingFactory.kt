/*
 * Builds the suggestion-screen binding from an inflated root whose only required child is one
 * recycler view. A missing view throws a NullPointerException naming its resource, and a root that
 * is not a LinearLayout fails the cast. The companion holds one shared instance.
 */
package app.search

import com.weldalia.elrotra.R
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.galvara.search.databinding.FragmentSearchSuggestionBinding

class SearchSuggestionBindingFactory : Function1<View, FragmentSearchSuggestionBinding> {
    override fun invoke(rootView: View): FragmentSearchSuggestionBinding {
        val id = R.id.d_id_0632
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, id) ?: run {
            val missingId = rootView.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }
        return FragmentSearchSuggestionBinding(rootView as LinearLayout, recyclerView)
    }

    companion object {
        public val binder: Function1<View, FragmentSearchSuggestionBinding> = SearchSuggestionBindingFactory()
    }
}
