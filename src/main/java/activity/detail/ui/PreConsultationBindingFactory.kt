/*
 * Builds FragmentPreConsultationActivityBinding from an inflated root by finding four children in
 * a fixed order: the appointment view, the primary button, the documents view and the toolbar.
 * Each lookup runs only after the previous one succeeds, and missingId is updated before each one.
 * On the first null, the thrown message names that view. The root is cast to LinearLayout only
 * once all four views are found.
 */
package activity.detail.ui

import com.weldalia.elrotra.R
import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import com.weldalia.elrotra.databinding.FragmentPreConsultationActivityBinding
import com.galvara.core.view.PrimaryButtonView
import com.galvara.core.view.ToolbarView
import com.weldalia.elrotra.core.activity.view.ConsultationDocumentsView
import com.weldalia.elrotra.core.view.AppointmentActivityView

// Binds the pre-consultation layout; reports the first view id that is missing.
internal object PreConsultationBindingFactory : Function1<View,
    FragmentPreConsultationActivityBinding> {
  public override fun invoke(view: View): FragmentPreConsultationActivityBinding {
    var missingId = 2131361943
    val appointmentView = ViewBindings.findChildViewById<AppointmentActivityView>(view, 2131361943)
    if (appointmentView != null) {
      missingId = R.id.container
      // The primary button is found under R.id.container. The layout must give that id to a
      // PrimaryButtonView.
      val primaryButton = ViewBindings.findChildViewById<PrimaryButtonView>(view, R.id.container)
      if (primaryButton != null) {
        missingId = 2131362457
        val documentsView = ViewBindings.findChildViewById<ConsultationDocumentsView>(view,
            2131362457)
        if (documentsView != null) {
          missingId = R.id.toolbar_072c
          val toolbar = ViewBindings.findChildViewById<ToolbarView>(view, R.id.toolbar_072c)
          if (toolbar != null) {
            return FragmentPreConsultationActivityBinding(view as LinearLayout, appointmentView, primaryButton,
                documentsView, toolbar)
          }
        }
      }
    }
    // This is reached only when some lookup returned null. The id is turned into its resource name
    // for the message, and that lookup can itself throw if the id has no name.
    val resourceName = view.getResources().getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }
}
