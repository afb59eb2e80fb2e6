package app.payment.checkout

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.SearchToolbarView
import com.galvara.payment.R
import com.galvara.payment.databinding.FragmentSearchLocationBinding

public class SearchLocationBindingFunction : Function1<View, FragmentSearchLocationBinding> {

    override fun invoke(p1: View): FragmentSearchLocationBinding {
        // id tracks the current lookup, so the error below reports whichever view was not found
        // first.
        var id = R.id.recyclerView

        val list = ViewBindings.findChildViewById<RecyclerView>(p1, id)
        if (list != null) {
            id = R.id.searchToolbar

            val toolbar = ViewBindings.findChildViewById<SearchToolbarView>(p1, id)
            if (toolbar != null) {
                // The root must be a LinearLayoutCompat, or the cast throws ClassCastException.
                return FragmentSearchLocationBinding(p1 as LinearLayoutCompat, list, toolbar)
            }
        }

        throw NullPointerException("Missing required view with ID: ${p1.resources.getResourceName(id)}")
    }

    public companion object {
        
        /**
         * One shared instance, since invoke holds no state between calls.
         */
        public val bindingFunction: SearchLocationBindingFunction = SearchLocationBindingFunction()
    }
}
