/*
 * Builds the view binding for the expired, unpaid pharmacy order screen from its inflated root by
 * finding each required child view in a fixed order. Every lookup is nested in the success of the
 * one before, and id is set just before each lookup, so when a child is absent the error names the
 * first one missing. Three of the required children are checked only for presence and are not
 * passed to the binding. The root must be a LinearLayout, or the final cast throws
 * ClassCastException.
 */
package activity.detail.ui

import com.weldalia.elrotra.R
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.weldalia.elrotra.databinding.FragmentOrderExpiredUnpaidPharmaActivityBinding
import com.galvara.core.view.ToolbarView

object ExpiredUnpaidPharmaBindingFunction : (View) -> FragmentOrderExpiredUnpaidPharmaActivityBinding {
    /**
     * Throws instead of returning null, so a caller gets back either a binding with every view
     * filled in or an exception.
     */
    override fun invoke(view: View): FragmentOrderExpiredUnpaidPharmaActivityBinding {
        // id holds the view that was looked up last, for the error message
        var id = 2131362358
        val llDoctorImage = ViewBindings.findChildViewById<LinearLayout>(view, 2131362358)
        if (llDoctorImage != null) {
            id = 2131362360
            val llDoctor = ViewBindings.findChildViewById<LinearLayout>(view, 2131362360)
            if (llDoctor != null) {
                id = 2131362380
                // This layout must exist, but only its presence is checked; it does not reach the
                // binding.
                if (ViewBindings.findChildViewById<LinearLayout>(view, 2131362380) != null) {
                    id = 2131362736
                    val ivDoctor = ViewBindings.findChildViewById<ImageView>(view, 2131362736)
                    if (ivDoctor != null) {
                        id = R.id.toolbar_072c
                        val toolbar = ViewBindings.findChildViewById<ToolbarView>(view, R.id.toolbar_072c)
                        if (toolbar != null) {
                            id = 2131363684
                            // Checked for presence only, like the layout above; it is not stored.
                            if (ViewBindings.findChildViewById<TextView>(view, 2131363684) != null) {
                                id = 2131363685
                                val tvDestinationTitle = ViewBindings.findChildViewById<TextView>(view, 2131363685)
                                if (tvDestinationTitle != null) {
                                    id = 2131363790
                                    val txtDestinationTitle = ViewBindings.findChildViewById<TextView>(view, 2131363790)
                                    if (txtDestinationTitle != null) {
                                        id = R.id.text_081c
                                        val txtDoctorName = ViewBindings.findChildViewById<TextView>(view, R.id.text_081c)
                                        if (txtDoctorName != null) {
                                            id = 2131363870
                                            val txtHospitalName = ViewBindings.findChildViewById<TextView>(view, 2131363870)
                                            if (txtHospitalName != null) {
                                                id = 2131363963
                                                // Checked for presence only, yet a missing view here
                                                // still aborts the whole binding.
                                                if (ViewBindings.findChildViewById<TextView>(view, 2131363963) != null) {
                                                    id = 2131363965
                                                    val txtVisitDate = ViewBindings.findChildViewById<TextView>(view, 2131363965)
                                                    if (txtVisitDate != null) {
                                                        // The constructor takes ten views: the root plus
                                                        // nine children, in the order they were found,
                                                        // leaving out the presence-only ones.
                                                        return FragmentOrderExpiredUnpaidPharmaActivityBinding(
                                                            view as LinearLayout,
                                                            llDoctorImage,
                                                            llDoctor,
                                                            ivDoctor,
                                                            toolbar,
                                                            tvDestinationTitle,
                                                            txtDestinationTitle,
                                                            txtDoctorName,
                                                            txtHospitalName,
                                                            txtVisitDate
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if txtHospitalName's view is absent, id was set to 2131363870 just before
        // that lookup, so the NullPointerException names that resource.
        val missingId: String = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
}
