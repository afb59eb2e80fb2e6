/*
 * Builds the view binding for the consultation-done screen from its inflated root by looking up
 * each required child view in a fixed order. Each lookup runs only if the one before it succeeded,
 * and id is updated just before each lookup, so the first missing child decides the error. The
 * root must be a LinearLayout, or the cast that builds the binding throws ClassCastException.
 */
package activity.detail.ui

import com.weldalia.elrotra.R
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.weldalia.elrotra.databinding.FragmentConsultationDoneActivityBinding
import com.galvara.core.view.DefaultIxteBexView
import com.galvara.core.view.ToolbarView
import com.weldalia.elrotra.core.activity.view.ConsultationDocumentsView

object ConsultationDoneBindingFunction : (View) -> FragmentConsultationDoneActivityBinding {
    override fun invoke(view: View): FragmentConsultationDoneActivityBinding {
        // id holds the view that was looked up last, for the error message
        var id = 2131362457
        // The lookups are nested, so a missing view stops the chain at once and the views after it
        // are never searched.
        val cdvDocuments = ViewBindings.findChildViewById<ConsultationDocumentsView>(view, 2131362457)
        if (cdvDocuments != null) {
            id = R.id.toolbar_072c
            val toolbar = ViewBindings.findChildViewById<ToolbarView>(view, R.id.toolbar_072c)
            if (toolbar != null) {
                id = 2131363772
                val txtDoctorSaid = ViewBindings.findChildViewById<TextView>(view, 2131363772)
                if (txtDoctorSaid != null) {
                    id = R.id.text_081c
                    val txtPrescriptionCreated = ViewBindings.findChildViewById<TextView>(view, R.id.text_081c)
                    if (txtPrescriptionCreated != null) {
                        id = 2131363966
                        val txtPrescriptionCreatedTips = ViewBindings.findChildViewById<TextView>(view, 2131363966)
                        if (txtPrescriptionCreatedTips != null) {
                            id = 2131364089
                            val vIxteBex =
                                ViewBindings.findChildViewById<DefaultIxteBexView>(view, 2131364089)
                            if (vIxteBex != null) {
                                return FragmentConsultationDoneActivityBinding(
                                    view as LinearLayout,
                                    cdvDocuments,
                                    toolbar,
                                    txtDoctorSaid,
                                    txtPrescriptionCreated,
                                    txtPrescriptionCreatedTips,
                                    vIxteBex
                                )
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if the toolbar is missing, id is
        // R.id.toolbar_072c, so the thrown NullPointerException names that resource.
        val missingId: String = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
}
