/*
 * Binds the consultation-failed layout. It finds two required children, first the appointment view
 * and then the toolbar, and wraps them with the root in a ConsultationFailedBinding. The root must
 * be a LinearLayout, or the cast throws ClassCastException.
 */
package app.ui.actions

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import app.viewbinding.ConsultationFailedBinding
import com.galvara.core.view.ToolbarView
import com.weldalia.elrotra.core.view.AppointmentActivityView

internal class ConsultationFailedViewBinder : (View) -> ConsultationFailedBinding {
  override operator fun invoke(rootView: View): ConsultationFailedBinding {
    val id: Int
    val view = rootView
    val appointmentActivityView: AppointmentActivityView?
    appointmentActivityView = ViewBindings.findChildViewById(rootView, 2131361945)
    if (appointmentActivityView != null) {
      val toolbarView: ToolbarView?
      toolbarView = ViewBindings.findChildViewById(rootView, 2131363652)
      if (toolbarView != null) {
        val binding = ConsultationFailedBinding(
          (view as LinearLayout),
          appointmentActivityView,
          toolbarView
        )
        return binding
      }

      // Reached only when the appointment view was found but the toolbar was not. Both failure
      // branches fall through to the one shared throw below.
      id = 2131363652
    }
    else {
      id = 2131361945
    }
    val string = view.getResources().getResourceName(id)
    throw NullPointerException(("Missing required view with ID: " + string))
  }

  companion object {
    @JvmField
    val binder: ConsultationFailedViewBinder = ConsultationFailedViewBinder()
  }
}
