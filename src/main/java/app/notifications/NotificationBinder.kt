/*
 * Builds the notification screen's binding from an inflated root view. It looks up each required
 * child by ID and fails fast if one is missing. Three of the looked-up views are only checked for
 * presence and are not passed to the binding.
 */
package app.notifications

import com.weldalia.elrotra.R
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.weldalia.elrotra.databinding.FragmentNotificationBinding

internal object NotificationBinder : Function1<View, FragmentNotificationBinding> {
  override fun invoke(view: View): FragmentNotificationBinding {
    // ID of the view being looked up, reported if it is missing.
    var missingId = R.id.emptyStateLayout
    // missingId is set just before each lookup, so on failure it names the first view not found.
    // For example, if emptyText exists but recyclerView does not, missingId is still
    // R.id.recyclerView when the chain exits.
    if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.emptyStateLayout) != null) {
      missingId = R.id.emptyText
      if (ViewBindings.findChildViewById<View>(view, R.id.emptyText) != null) {
        missingId = R.id.recyclerView
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
        if (recyclerView != null) {
          missingId = R.id.swipeRefresh
          val swipeRefreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.swipeRefresh)
          if (swipeRefreshLayout != null) {
            missingId = R.id.notificationTitle
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.notificationTitle) != null) {
              missingId = R.id.notificationProgress
              val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.notificationProgress)
              if (progressBar != null) {
                // The root must itself be a ConstraintLayout, or this cast throws
                // ClassCastException.
                return FragmentNotificationBinding(view as ConstraintLayout, recyclerView, swipeRefreshLayout, progressBar)
              }
            }
          }
        }
      }
    }
    val resourceName = view.getResources().getResourceName(missingId)
    // Reached only when a lookup returned null, and it reports that view's full resource name.
    throw NullPointerException("Missing required view with ID: ".plus(resourceName))
  }
}
