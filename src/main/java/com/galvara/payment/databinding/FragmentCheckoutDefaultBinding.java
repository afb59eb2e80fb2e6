// Written by hand in the form of a generated view binding for layout fragment_checkout_default.
package com.galvara.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.core.view.ToolbarView;
import com.galvara.payment.R;
import com.galvara.payment.view.CheckoutBottomSummaryView;
import com.galvara.payment.view.CouponView;
import com.galvara.payment.view.DoctorAppointmentView;
import com.galvara.payment.view.DoctorPrescriptionView;
import com.galvara.payment.view.OrderCheckOutHeaderView;
import com.galvara.payment.view.SelectableAddressSectionView;
import com.galvara.payment.view.SelectableSectionView;
import com.galvara.payment.view.ShippingOptionView;
import com.galvara.payment.view.SummaryView;

/**
 * Binds eleven child views of the default checkout layout, among them the delivery, payment,
 * coupon and doctor sections, so the screen can update each through one object after a single set
 * of lookups.
 */
public final class FragmentCheckoutDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckoutBottomSummaryView checkOutView;

  @NonNull
  public final CouponView couponView;

  @NonNull
  public final SelectableAddressSectionView deliveryAddressSectionView;

  /**
   * Unlike its neighbours this is a plain LinearLayout rather than a custom section view, yet it
   * is just as required: bind fails if its id is absent.
   */
  @NonNull
  public final LinearLayout deliverySectionGroup;

  @NonNull
  public final ShippingOptionView deliveryServiceSectionView;

  @NonNull
  public final DoctorAppointmentView doctorAppointmentView;

  @NonNull
  public final DoctorPrescriptionView doctorPrescriptionView;

  @NonNull
  public final OrderCheckOutHeaderView orderHeaderView;

  @NonNull
  public final SelectableSectionView paymentSectionView;

  /**
   * This SummaryView is separate from doctorPrescriptionView, which has its own type; the layout
   * must contain both ids.
   */
  @NonNull
  public final SummaryView prescriptionView;

  @NonNull
  public final ToolbarView toolbarView;

  /**
   * Only rootView and deliverySectionGroup share a type, so those two are the arguments the
   * compiler would not catch if swapped; every other parameter has a distinct view type.
   */
  public FragmentCheckoutDefaultBinding(@NonNull LinearLayout rootView, @NonNull CheckoutBottomSummaryView checkOutView, @NonNull CouponView couponView, @NonNull SelectableAddressSectionView deliveryAddressSectionView, @NonNull LinearLayout deliverySectionGroup, @NonNull ShippingOptionView deliveryServiceSectionView, @NonNull DoctorAppointmentView doctorAppointmentView, @NonNull DoctorPrescriptionView doctorPrescriptionView, @NonNull OrderCheckOutHeaderView orderHeaderView, @NonNull SelectableSectionView paymentSectionView, @NonNull SummaryView prescriptionView, @NonNull ToolbarView toolbarView) {
    this.rootView = rootView;
    this.checkOutView = checkOutView;
    this.couponView = couponView;
    this.deliveryAddressSectionView = deliveryAddressSectionView;
    this.deliverySectionGroup = deliverySectionGroup;
    this.deliveryServiceSectionView = deliveryServiceSectionView;
    this.doctorAppointmentView = doctorAppointmentView;
    this.doctorPrescriptionView = doctorPrescriptionView;
    this.orderHeaderView = orderHeaderView;
    this.paymentSectionView = paymentSectionView;
    this.prescriptionView = prescriptionView;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-built layout params and stays detached until a
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done by hand below so that bind always
    // receives the inflated root itself, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_checkout_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutDefaultBinding bind(@NonNull View rootView) {
    int id;
    // All eleven lookups share one id variable and one exit: a failed lookup breaks out with id
    // still holding that view's resource id, and the lookups after it never run.
    missingId: {
      // Worked case: if checkOutView is present but couponView is not, the break happens with id
      // equal to R.id.couponView, so the exception names couponView and the nine later lookups are
      // skipped.
      id = R.id.checkOutView;
      CheckoutBottomSummaryView checkOutView = ViewBindings.findChildViewById(rootView, id);
      if (checkOutView == null) {
        break missingId;
      }

      id = R.id.couponView;
      CouponView couponView = ViewBindings.findChildViewById(rootView, id);
      if (couponView == null) {
        break missingId;
      }

      id = R.id.deliveryAddressSectionView;
      SelectableAddressSectionView deliveryAddressSectionView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressSectionView == null) {
        break missingId;
      }

      id = R.id.deliverySectionGroup;
      LinearLayout deliverySectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (deliverySectionGroup == null) {
        break missingId;
      }

      id = R.id.deliveryServiceSectionView;
      ShippingOptionView deliveryServiceSectionView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryServiceSectionView == null) {
        break missingId;
      }

      id = R.id.doctorAppointmentView;
      DoctorAppointmentView doctorAppointmentView = ViewBindings.findChildViewById(rootView, id);
      if (doctorAppointmentView == null) {
        break missingId;
      }

      id = R.id.doctorPrescriptionView;
      DoctorPrescriptionView doctorPrescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (doctorPrescriptionView == null) {
        break missingId;
      }

      id = R.id.orderHeaderView;
      OrderCheckOutHeaderView orderHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (orderHeaderView == null) {
        break missingId;
      }

      id = R.id.paymentSectionView;
      SelectableSectionView paymentSectionView = ViewBindings.findChildViewById(rootView, id);
      if (paymentSectionView == null) {
        break missingId;
      }

      id = R.id.prescriptionView;
      SummaryView prescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionView == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      ToolbarView toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast then needs the layout root to be
      // a LinearLayout or it throws ClassCastException.
      return new FragmentCheckoutDefaultBinding((LinearLayout) rootView, checkOutView, couponView, deliveryAddressSectionView, deliverySectionGroup, deliveryServiceSectionView, doctorAppointmentView, doctorPrescriptionView, orderHeaderView, paymentSectionView, prescriptionView, toolbarView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // an id unknown to these resources would instead throw Resources.NotFoundException.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
