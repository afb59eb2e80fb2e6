/*
 * Builds the paid pharma order screen's view binding from its inflated root by looking up eighteen
 * required children by id in a fixed order, throwing on the first one that is absent. The binding
 * is created only after all of them are found, from the root and fourteen of the views. Each
 * lookup reuses bindId so the error names the id that failed.
 */
package app.ui.actions

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.DeliveryStepperView
import com.galvara.core.view.ToolbarView
import com.weldalia.elrotra.R
import com.weldalia.elrotra.databinding.FragmentPaidPharmaOrderActivityBinding

/**
 * Binds a paid pharma order activity layout to its [FragmentPaidPharmaOrderActivityBinding].
 */
internal object PaidPharmaOrderBinder : Function1<View, FragmentPaidPharmaOrderActivityBinding> {
  public override fun invoke(view: View): FragmentPaidPharmaOrderActivityBinding {
    // Example: if the fulfilling pharmacy and payment status layouts exist but
    // delivery_address_layout is absent, the third check throws with that id's resource name and
    // the remaining fifteen lookups never run.
    var bindId: Int
    bindId = R.id.fulfilling_pharmacy_layout
    val fulfillingPharmacyLayout = ViewBindings.findChildViewById<LinearLayout>(view, bindId)
    if (fulfillingPharmacyLayout == null) {
      return missingId(view, bindId)
    }
    bindId = R.id.payment_status_layout
    val paymentStatusLayout = ViewBindings.findChildViewById<LinearLayout>(view, bindId)
    if (paymentStatusLayout == null) {
      return missingId(view, bindId)
    }
    bindId = R.id.delivery_address_layout
    val deliveryAddressLayout = ViewBindings.findChildViewById<LinearLayout>(view, bindId)
    if (deliveryAddressLayout == null) {
      return missingId(view, bindId)
    }
    // Custom view classes such as DeliveryStepperView and ToolbarView are looked up the same way
    // as the framework widgets; only their presence under the id is checked here.
    bindId = R.id.order_details_delivery_stepper_view
    val orderDetailsDeliveryStepperView = ViewBindings.findChildViewById<DeliveryStepperView>(view, bindId)
    if (orderDetailsDeliveryStepperView == null) {
      return missingId(view, bindId)
    }
    bindId = R.id.order_details_image_view_view
    val orderDetailsImageViewView = ViewBindings.findChildViewById<ImageView>(view, bindId)
    if (orderDetailsImageViewView == null) {
      return missingId(view, bindId)
    }
    // The order_identifier_layout id is read as a TextView, unlike the other ids ending in _layout
    // here, which are read as LinearLayout.
    bindId = R.id.order_identifier_layout
    val orderIdentifierLayout = ViewBindings.findChildViewById<TextView>(view, bindId)
    if (orderIdentifierLayout == null) {
      return missingId(view, bindId)
    }
    bindId = R.id.order_toolbar
    val orderToolbar = ViewBindings.findChildViewById<ToolbarView>(view, bindId)
    if (orderToolbar == null) {
      return missingId(view, bindId)
    }
    bindId = R.id.pharma_order_title_text_view
    val pharmaOrderTitleTextView = ViewBindings.findChildViewById<TextView>(view, bindId)
    if (pharmaOrderTitleTextView == null) {
      return missingId(view, bindId)
    }
    bindId = R.id.paid_pharma_address_text_view
    val paidPharmaAddressTextView = ViewBindings.findChildViewById<TextView>(view, bindId)
    if (paidPharmaAddressTextView == null) {
      return missingId(view, bindId)
    }
    bindId = R.id.paid_pharma_fulfilling_pharmacy_text_view
    val paidPharmaFulfillingPharmacyTextView = ViewBindings.findChildViewById<TextView>(view, bindId)
    if (paidPharmaFulfillingPharmacyTextView == null) {
      return missingId(view, bindId)
    }
    bindId = R.id.paid_pharma_ordered_at_text_view
    val paidPharmaOrderedAtTextView = ViewBindings.findChildViewById<TextView>(view, bindId)
    if (paidPharmaOrderedAtTextView == null) {
      return missingId(view, bindId)
    }
    bindId = R.id.paid_pharma_order_identifier_text_view
    val paidPharmaOrderIdentifierTextView = ViewBindings.findChildViewById<TextView>(view, bindId)
    if (paidPharmaOrderIdentifierTextView == null) {
      return missingId(view, bindId)
    }
    bindId = R.id.paid_pharma_order_status_text_view
    val paidPharmaOrderStatusTextView = ViewBindings.findChildViewById<TextView>(view, bindId)
    if (paidPharmaOrderStatusTextView == null) {
      return missingId(view, bindId)
    }
    bindId = R.id.paid_pharma_order_status_title_text_view
    val paidPharmaOrderStatusTitleTextView = ViewBindings.findChildViewById<TextView>(view, bindId)
    if (paidPharmaOrderStatusTitleTextView == null) {
      return missingId(view, bindId)
    }
    // poi_name_text_view is also looked up by the consultation-finished binder; each binder
    // searches only below its own root, so the shared id does not clash.
    bindId = R.id.poi_name_text_view
    val poiNameTextView = ViewBindings.findChildViewById<TextView>(view, bindId)
    if (poiNameTextView == null) {
      return missingId(view, bindId)
    }
    bindId = R.id.paid_pharma_prescription_title_text_view
    val paidPharmaPrescriptionTitleTextView = ViewBindings.findChildViewById<TextView>(view, bindId)
    if (paidPharmaPrescriptionTitleTextView == null) {
      return missingId(view, bindId)
    }
    bindId = R.id.paid_pharma_ready_at_text_view
    val paidPharmaReadyAtTextView = ViewBindings.findChildViewById<TextView>(view, bindId)
    if (paidPharmaReadyAtTextView == null) {
      return missingId(view, bindId)
    }
    // Last lookup; passing it means every required child exists.
    bindId = R.id.paid_pharma_ready_title_at_text_view
    val paidPharmaReadyTitleAtTextView = ViewBindings.findChildViewById<TextView>(view, bindId)
    if (paidPharmaReadyTitleAtTextView == null) {
      return missingId(view, bindId)
    }
    // The root must be a LinearLayout, or this cast throws ClassCastException even though every
    // child lookup passed. Arguments are positional, so their order must match the binding's
    // constructor parameters.
    return FragmentPaidPharmaOrderActivityBinding(view as LinearLayout,
        fulfillingPharmacyLayout,
        paymentStatusLayout,
        deliveryAddressLayout,
        orderDetailsDeliveryStepperView,
        orderDetailsImageViewView,
        orderToolbar,
        pharmaOrderTitleTextView,
        paidPharmaOrderedAtTextView,
        paidPharmaOrderIdentifierTextView,
        paidPharmaOrderStatusTextView,
        paidPharmaOrderStatusTitleTextView,
        poiNameTextView,
        paidPharmaPrescriptionTitleTextView,
        paidPharmaReadyAtTextView,
        )
  }

  /**
   * Returns Nothing, which lets each null branch write return missingId(...) inside a function
   * that must return a binding; the NullPointerException message carries the package-qualified
   * resource name, and getResourceName itself throws Resources.NotFoundException for an id it
   * cannot resolve.
   */
  private fun missingId(view: View, id: Int): Nothing {
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }
}
