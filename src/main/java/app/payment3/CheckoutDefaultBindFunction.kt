/*
 * Builds a FragmentCheckoutDefaultBinding from an inflated root view. It finds each child view
 * under the root by its resource ID, casts it to its view type, and passes all of them, with the
 * root, to the binding's constructor. If any child is missing, the bind stops with a
 * NullPointerException that names the missing resource. Callers can reuse the shared BINDER
 * instance instead of creating new ones.
 */
package app.payment3

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.ToolbarView
import com.galvara.payment.databinding.FragmentCheckoutDefaultBinding
import com.galvara.payment.view.CheckoutBottomSummaryView
import com.galvara.payment.view.CouponView
import com.galvara.payment.view.DoctorAppointmentView
import com.galvara.payment.view.DoctorPrescriptionView
import com.galvara.payment.view.OrderCheckOutHeaderView
import com.galvara.payment.view.SelectableAddressSectionView
import com.galvara.payment.view.SelectableSectionView
import com.galvara.payment.view.ShippingOptionView
import com.galvara.payment.view.SummaryView

/**
 * Implements the (View) -> binding function type, so an instance can be passed wherever such a
 * function is expected and called like one.
 */
internal class CheckoutDefaultBindFunction : (View) -> FragmentCheckoutDefaultBinding {
    override fun invoke(p0: View): FragmentCheckoutDefaultBinding {
        // Each lookup searches under the root with findChildViewById. A null result throws at
        // once, and the message turns the ID into its resource name through the root's resources.
        // The `as T?` cast lets null reach the elvis, but a view of a different class throws
        // ClassCastException.
        val bottomSummary = ViewBindings.findChildViewById<View>(p0, 2131362282) as CheckoutBottomSummaryView? ?: throw NullPointerException("Missing required view with ID: ${p0.resources.getResourceName(2131362282)}")
        val coupon = ViewBindings.findChildViewById<View>(p0, 2131362390) as CouponView? ?: throw NullPointerException("Missing required view with ID: ${p0.resources.getResourceName(2131362390)}")
        val appointment = ViewBindings.findChildViewById<View>(p0, 2131362626) as DoctorAppointmentView? ?: throw NullPointerException("Missing required view with ID: ${p0.resources.getResourceName(2131362626)}")
        val header = ViewBindings.findChildViewById<View>(p0, 2131362627) as OrderCheckOutHeaderView? ?: throw NullPointerException("Missing required view with ID: ${p0.resources.getResourceName(2131362627)}")
        val prescription = ViewBindings.findChildViewById<View>(p0, 2131362628) as DoctorPrescriptionView? ?: throw NullPointerException("Missing required view with ID: ${p0.resources.getResourceName(2131362628)}")
        // The divider stays a plain View, so no cast is applied to it.
        val divider = ViewBindings.findChildViewById<View>(p0, 2131363467) ?: throw NullPointerException("Missing required view with ID: ${p0.resources.getResourceName(2131363467)}")
        val shippingOption = ViewBindings.findChildViewById<View>(p0, 2131363475) as ShippingOptionView? ?: throw NullPointerException("Missing required view with ID: ${p0.resources.getResourceName(2131363475)}")
        val addressSection = ViewBindings.findChildViewById<View>(p0, 2131363518) as SelectableAddressSectionView? ?: throw NullPointerException("Missing required view with ID: ${p0.resources.getResourceName(2131363518)}")
        val paymentSection = ViewBindings.findChildViewById<View>(p0, 2131363520) as SelectableSectionView? ?: throw NullPointerException("Missing required view with ID: ${p0.resources.getResourceName(2131363520)}")
        val summary = ViewBindings.findChildViewById<View>(p0, 2131363548) as SummaryView? ?: throw NullPointerException("Missing required view with ID: ${p0.resources.getResourceName(2131363548)}")
        val toolbar = ViewBindings.findChildViewById<View>(p0, 2131363652) as ToolbarView? ?: throw NullPointerException("Missing required view with ID: ${p0.resources.getResourceName(2131363652)}")

        // The root itself must be a LinearLayout or this cast throws. The arguments must stay in
        // the constructor's parameter order.
        return FragmentCheckoutDefaultBinding(
            p0 as LinearLayout,
            bottomSummary,
            coupon,
            appointment,
            header,
            prescription,
            divider,
            shippingOption,
            addressSection,
            paymentSection,
            summary,
            toolbar
        )
    }
    companion object {
        /**
         * This is one shared instance. The class holds no state, so each call depends only on the
         * view passed in.
         */
        val BINDER = CheckoutDefaultBindFunction()
    }
}
