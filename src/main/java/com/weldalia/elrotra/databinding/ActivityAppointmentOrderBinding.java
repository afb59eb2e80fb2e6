/*
 * Binds the activity_appointment_order layout: a LinearLayout root holding an OrderDetailView and
 * a Button. bind checks the two children with nested ifs rather than a labelled block; either way,
 * the binding is built only when both are found, and otherwise an exception names the missing one.
 */
package com.weldalia.elrotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weldalia.elrotra.R;
import com.weldalia.elrotra.order.OrderDetailView;

/** View binding of layout activity_appointment_order (written by hand, like the generated ones). */
public final class ActivityAppointmentOrderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final OrderDetailView appointmentOrderDetailLayoutOrderDetail;

  @NonNull
  public final Button buttonOrderDetailAddPrescription;

  public ActivityAppointmentOrderBinding(@NonNull LinearLayout rootView,
      @NonNull OrderDetailView appointmentOrderDetailLayoutOrderDetail,
      @NonNull Button buttonOrderDetailAddPrescription) {
    this.rootView = rootView;
    this.appointmentOrderDetailLayoutOrderDetail = appointmentOrderDetailLayoutOrderDetail;
    this.buttonOrderDetailAddPrescription = buttonOrderDetailAddPrescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with attach false, so its layout params apply while bind sees a detached
    // tree; the manual addView needs parent non-null.
    View root = inflater.inflate(R.layout.activity_appointment_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointmentOrderBinding bind(@NonNull View rootView) {
    // id is reassigned only after a successful lookup, so on fall-through it still holds the
    // failed one: a missing detail view leaves it at appointment_order_detail_layout_order_detail,
    // and a missing button leaves it at button_order_detail_add_prescription.
    int id = R.id.appointment_order_detail_layout_order_detail;
    OrderDetailView appointmentOrderDetailLayoutOrderDetail = ViewBindings.findChildViewById(rootView, id);
    if (appointmentOrderDetailLayoutOrderDetail != null) {
      id = R.id.button_order_detail_add_prescription;
      Button buttonOrderDetailAddPrescription = ViewBindings.findChildViewById(rootView, id);
      if (buttonOrderDetailAddPrescription != null) {
        return new ActivityAppointmentOrderBinding((LinearLayout) rootView,
            appointmentOrderDetailLayoutOrderDetail, buttonOrderDetailAddPrescription);
      }
    }
    // Reached only when a lookup returned null; the resource name gives a readable id in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
