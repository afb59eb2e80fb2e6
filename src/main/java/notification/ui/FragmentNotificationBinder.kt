/*
 * Turns the inflated notification fragment view into a FragmentNotificationBinding and fails fast
 * when the layout lacks an expected child. BINDER holds no state, so one instance serves every
 * fragment.
 */
package notification.ui

import com.weldalia.elrotra.R

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.weldalia.elrotra.databinding.FragmentNotificationBinding

class FragmentNotificationBinder : (View) -> FragmentNotificationBinding {

    companion object {
        @JvmField
        val BINDER: FragmentNotificationBinder = FragmentNotificationBinder()
    }

    override fun invoke(view: View): FragmentNotificationBinding {
        // All six IDs must resolve, checked in this order. The first one missing throws a
        // NullPointerException carrying its resource name, and the binding is never built.
        val emptyView = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.emptyStateLayout) ?: throw missingView(view, R.id.emptyStateLayout)
        val emptyText = ViewBindings.findChildViewById<View>(view, R.id.emptyText) ?: throw missingView(view, R.id.emptyText)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView) ?: throw missingView(view, R.id.recyclerView)
        val swipeRefresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.swipeRefresh) ?: throw missingView(view, R.id.swipeRefresh)
        val notificationTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.notificationTitle) ?: throw missingView(view, R.id.notificationTitle)
        val notificationProgress = ViewBindings.findChildViewById<ProgressBar>(view, R.id.notificationProgress) ?: throw missingView(view, R.id.notificationProgress)
        // The root must itself be a ConstraintLayout; any other root type throws
        // ClassCastException here.
        return FragmentNotificationBinding(view as ConstraintLayout, recyclerView, swipeRefresh, notificationProgress)
    }

    // Error raised when a required child view is absent from the layout.
    private fun missingView(view: View, id: Int): NullPointerException {
        // getResourceName throws Resources.NotFoundException for an ID the resources do not know,
        // which would replace the intended error.
        val resourceName = view.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: " + resourceName)
    }
}
