/*
 * Builds the doctor-detail screen binding from an inflated root view by looking up each required
 * child by ID in a fixed order. Each lookup runs only if the one before it succeeded, and `id` is
 * set to the ID about to be looked up, so when any lookup returns null control drops out of the
 * nesting with `id` still naming that view. That ID is turned into its resource name and reported
 * in a NullPointerException. The root must be a FrameLayout, and two of the children are checked
 * for presence but not kept in the binding.
 */
package app.doctor.detail

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.DefaultDoctorView
import com.galvara.core.view.LargePrivilegeLogoListView
import com.galvara.doctor.R
import com.galvara.doctor.databinding.FragmentDoctorDetailBinding

/**
 * Implemented as a singleton function object, so callers can pass it wherever a `(Any?) ->
 * FragmentDoctorDetailBinding` factory is expected.
 */
object DoctorDetailBindingFactory : (Any?) -> FragmentDoctorDetailBinding {
    override fun invoke(arg1: Any?): FragmentDoctorDetailBinding {
        // The argument must be a View; anything else fails here with a ClassCastException before
        // any lookup.
        val rootView = arg1 as View
        // Tracks the ID currently being looked up; after a failed lookup it holds the first
        // missing view's ID, e.g. if button_view is absent, `id` is still button_view when control
        // reaches the throw.
        var id = R.id.back_button_view
        val backButtonView = ViewBindings.findChildViewById<ImageView>(rootView, R.id.back_button_view)
        if (backButtonView != null) {
            id = R.id.button_view
            val buttonView = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.button_view)
            if (buttonView != null) {
                id = R.id.consultation_type_view
                val consultationTypeView = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.consultation_type_view)
                if (consultationTypeView != null) {
                    id = R.id.doctor_extra_view
                    val doctorExtraView = ViewBindings.findChildViewById<LargePrivilegeLogoListView>(rootView, R.id.doctor_extra_view)
                    if (doctorExtraView != null) {
                        id = R.id.item_details_about
                        val itemDetailsAbout = ViewBindings.findChildViewById<TextView>(rootView, R.id.item_details_about)
                        if (itemDetailsAbout != null) {
                            id = R.id.item_details_info
                            val itemDetailsInfo = ViewBindings.findChildViewById<TextView>(rootView, R.id.item_details_info)
                            if (itemDetailsInfo != null) {
                                id = R.id.item_details_practice_area
                                val itemDetailsPracticeArea = ViewBindings.findChildViewById<TextView>(rootView, R.id.item_details_practice_area)
                                if (itemDetailsPracticeArea != null) {
                                    id = R.id.item_details_service
                                    val itemDetailsService = ViewBindings.findChildViewById<TextView>(rootView, R.id.item_details_service)
                                    if (itemDetailsService != null) {
                                        id = R.id.item_time_slot
                                        // Only presence is required here; the found view is not
                                        // passed to the binding.
                                        if (ViewBindings.findChildViewById<TextView>(rootView, R.id.item_time_slot) != null) {
                                            id = R.id.iv_patient_ask
                                            if (ViewBindings.findChildViewById<TextView>(rootView, R.id.iv_patient_ask) != null) {
                                                id = R.id.rating_left_text
                                                val ratingLeftText = ViewBindings.findChildViewById<TextView>(rootView, R.id.rating_left_text)
                                                if (ratingLeftText != null) {
                                                    id = R.id.view_doctor
                                                    val viewDoctor = ViewBindings.findChildViewById<DefaultDoctorView>(rootView, R.id.view_doctor)
                                                    if (viewDoctor != null) {
                                                        // Constructor arguments follow the binding's field
                                                        // order; the root cast fails with ClassCastException
                                                        // if the layout's root is not a FrameLayout.
                                                        return FragmentDoctorDetailBinding(rootView as FrameLayout, backButtonView, buttonView, consultationTypeView, doctorExtraView, itemDetailsAbout, itemDetailsInfo, itemDetailsPracticeArea, itemDetailsService, ratingLeftText, viewDoctor)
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
        // Converts the numeric ID into its package:type/name form so the error names the missing
        // view rather than a raw number.
        val missingId = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }
}
