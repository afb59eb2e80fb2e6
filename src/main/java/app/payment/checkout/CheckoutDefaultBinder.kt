/*
 * Binds the default checkout layout. It looks up each required child view by id under the given
 * root, and only when all eleven are found does it wrap them, together with the root, in a
 * CheckoutDefaultBinding. Lookups run in a fixed order and stop at the first missing view, whose
 * resource name is reported in a NullPointerException.
 */
package app.payment.checkout

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.ToolbarView
import com.galvara.payment.R
import com.galvara.payment.view.CheckoutBottomSummaryView
import com.galvara.payment.view.CouponView
import com.galvara.payment.view.DoctorAppointmentView
import com.galvara.payment.view.DoctorPrescriptionView
import com.galvara.payment.view.OrderCheckOutHeaderView
import com.galvara.payment.view.SelectableAddressSectionView
import com.galvara.payment.view.SelectableSectionView
import com.galvara.payment.view.ShippingOptionView
import com.galvara.payment.view.SummaryView
import app.binding4.CheckoutDefaultBinding

/**
 * Stateless singleton used as a (View) -> CheckoutDefaultBinding function, so it can be passed
 * wherever such a binder is expected.
 */
object CheckoutDefaultBinder : (View) -> CheckoutDefaultBinding {
    override fun invoke(view: View): CheckoutDefaultBinding {
        // id always holds the id most recently looked up, so a failed lookup reports exactly that
        // view in the exception below.
        var id: Int

        // findChildViewById searches the root's descendants for the id and returns null when
        // nothing matches. Because the lookups are nested, each one runs only after every earlier
        // lookup has succeeded.
        id = R.id.checkoutBottomSummaryView
        val checkoutBottomSummaryView = ViewBindings.findChildViewById<CheckoutBottomSummaryView>(view, id)
        if (checkoutBottomSummaryView != null) {
            id = R.id.couponView
            val couponView = ViewBindings.findChildViewById<CouponView>(view, id)
            if (couponView != null) {
                id = R.id.doctorAppointmentView
                val doctorAppointmentView = ViewBindings.findChildViewById<DoctorAppointmentView>(view, id)
                if (doctorAppointmentView != null) {
                    id = R.id.orderCheckOutHeaderView
                    val orderCheckOutHeaderView = ViewBindings.findChildViewById<OrderCheckOutHeaderView>(view, id)
                    if (orderCheckOutHeaderView != null) {
                        id = R.id.prescriptionView
                        val prescriptionView = ViewBindings.findChildViewById<DoctorPrescriptionView>(view, id)
                        if (prescriptionView != null) {
                            id = R.id.selectRecipientView
                            // selectRecipientView is kept as a plain View, so a view of any type
                            // with this id is accepted.
                            val selectRecipientView = ViewBindings.findChildViewById<View>(view, id)
                            if (selectRecipientView != null) {
                                id = R.id.shippingOptionView
                                val shippingOptionView = ViewBindings.findChildViewById<ShippingOptionView>(view, id)
                                if (shippingOptionView != null) {
                                    id = R.id.shippingSelectableAddressSectionView
                                    val shippingSelectableAddressSectionView = ViewBindings.findChildViewById<SelectableAddressSectionView>(view, id)
                                    if (shippingSelectableAddressSectionView != null) {
                                        id = R.id.shippingSelectableSectionView
                                        val shippingSelectableSectionView = ViewBindings.findChildViewById<SelectableSectionView>(view, id)
                                        if (shippingSelectableSectionView != null) {
                                            id = R.id.summaryView
                                            val summaryView = ViewBindings.findChildViewById<SummaryView>(view, id)
                                            if (summaryView != null) {
                                                id = R.id.toolbackView
                                                val toolbackView = ViewBindings.findChildViewById<ToolbarView>(view, id)
                                                if (toolbackView != null) {
                                                    // The root itself must be a LinearLayout. Any other
                                                    // root type throws ClassCastException here, after
                                                    // every lookup has already passed.
                                                    return CheckoutDefaultBinding(
                                                        view as LinearLayout,
                                                        checkoutBottomSummaryView,
                                                        couponView,
                                                        doctorAppointmentView,
                                                        orderCheckOutHeaderView,
                                                        prescriptionView,
                                                        selectRecipientView,
                                                        shippingOptionView,
                                                        shippingSelectableAddressSectionView,
                                                        shippingSelectableSectionView,
                                                        summaryView,
                                                        toolbackView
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
        // Reached only when a lookup returned null. For example, a missing summaryView produces a
        // message naming R.id.summaryView in the package:type/entry form returned by
        // getResourceName.
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
    }
}
