/*
 * Builds the view binding for the select-location screen by hand from an already inflated root
 * view. Each required child is looked up by ID in a fixed order, and the first one that is missing
 * ends the build with an exception naming that ID's resource. Some children are only checked for
 * presence and are not kept. The root view must be a ConstraintLayout. One shared instance is
 * exposed for use as a function value.
 */
package app.payment.checkout

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.PrimaryButtonView
import com.galvara.core.view.SearchToolbarView
import com.galvara.payment.R
import com.galvara.payment.databinding.FragmentSelectLocationBinding

class FragmentSelectLocationBinder : (View) -> FragmentSelectLocationBinding {
    override fun invoke(view: View): FragmentSelectLocationBinding {
        // viewId is reassigned before every lookup, so missingId always reports the ID that
        // failed. The lookups for bt_pin, ivPinHead and pin_group only assert that the view
        // exists, and their results are dropped.
        var viewId = R.id.bt_pin
        ViewBindings.findChildViewById<AppCompatTextView>(view, viewId) ?: return missingId(view, viewId)
        viewId = R.id.ivPinHead
        ViewBindings.findChildViewById<LinearLayoutCompat>(view, viewId) ?: return missingId(view, viewId)
        viewId = R.id.map
        val map =
            ViewBindings.findChildViewById<PrimaryButtonView>(view, viewId) ?: return missingId(view, viewId)
        viewId = R.id.pin_group
        ViewBindings.findChildViewById<ImageView>(view, viewId) ?: return missingId(view, viewId)
        viewId = R.id.pin_locate_me
        val pinLocateMe =
            ViewBindings.findChildViewById<ImageView>(view, viewId) ?: return missingId(view, viewId)
        viewId = R.id.loading_view
        val loadingView =
            ViewBindings.findChildViewById<ProgressBar>(view, viewId) ?: return missingId(view, viewId)
        viewId = R.id.pin_map_search_toolbar
        val pinMapSearchToolbar =
            ViewBindings.findChildViewById<SearchToolbarView>(view, viewId) ?: return missingId(view, viewId)
        viewId = R.id.tv_no_address_info
        val tvNoAddressInfo =
            ViewBindings.findChildViewById<AppCompatTextView>(view, viewId) ?: return missingId(view, viewId)
        // The cast throws ClassCastException if the root is not a ConstraintLayout. Only six of
        // the eight checked views end up in the binding.
        return FragmentSelectLocationBinding(
            view as ConstraintLayout,
            map,
            pinLocateMe,
            loadingView,
            pinMapSearchToolbar,
            tvNoAddressInfo
        )
    }

    /**
     * Returns Nothing, so it can sit on the right of the elvis operator and end invoke at once.
     * The resource name makes the failing ID readable in the message.
     */
    private fun missingId(view: View, viewId: Int): Nothing {
        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        val INSTANCE = FragmentSelectLocationBinder()
    }
}
