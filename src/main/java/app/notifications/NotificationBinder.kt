package app.notifications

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
    var id = 2131362836
    // The id is set before each lookup, so the exception names the first view that is missing.
    if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362836) != null) {
      id = 2131362929
      // Some views are only checked for presence and not passed to the binding, but the layout
      // still must contain them.
      if (ViewBindings.findChildViewById<View>(view, 2131362929) != null) {
        id = 2131363379
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131363379)
        if (recyclerView != null) {
          id = 2131363562
          val swipeRefreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, 2131363562)
          if (swipeRefreshLayout != null) {
            id = 2131364010
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, 2131364010) != null) {
              id = 2131364117
              val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, 2131364117)
              if (progressBar != null) {
                // The root view itself must be a ConstraintLayout or this cast throws.
                return FragmentNotificationBinding(view as ConstraintLayout, recyclerView, swipeRefreshLayout, progressBar)
              }
            }
          }
        }
      }
    }
    val missingId = view.getResources().getResourceName(id)
    // Thrown on the first missing view; no partial binding is ever returned.
    throw NullPointerException("Missing required view with ID: ".plus(missingId))
  }
}
