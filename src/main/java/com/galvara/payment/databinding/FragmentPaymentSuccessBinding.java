// Written by hand in the form of a generated view binding for layout fragment_payment_success.
package com.galvara.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.core.view.CongratsView;
import com.galvara.payment.R;
import com.galvara.payment.view.PaymentSuccessDialogView;

/**
 * Binds layout fragment_payment_success: two buttons, a PaymentSuccessDialogView and a
 * CongratsView, under a LinearLayout root.
 */
public final class FragmentPaymentSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGoToDetail;

  @NonNull
  public final Button btnGoToHome;

  @NonNull
  public final PaymentSuccessDialogView doctorAppointmentData;

  @NonNull
  public final CongratsView textTitle;

  /**
   * Stores the views as given; bind is the path that checks they exist first.
   */
  public FragmentPaymentSuccessBinding(@NonNull LinearLayout rootView, @NonNull Button btnGoToDetail, @NonNull Button btnGoToHome, @NonNull PaymentSuccessDialogView doctorAppointmentData, @NonNull CongratsView textTitle) {
    this.rootView = rootView;
    this.btnGoToDetail = btnGoToDetail;
    this.btnGoToHome = btnGoToHome;
    this.doctorAppointmentData = doctorAppointmentData;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater still uses parent, when non-null, to build the root's
    // layout params, while bind gets the layout's root itself.
    View root = inflater.inflate(R.layout.fragment_payment_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups run in a fixed order (btnGoToDetail, btnGoToHome, doctorAppointmentData,
    // textTitle) and the first null ends the block; if only the last two are missing, the
    // exception reports doctorAppointmentData, since textTitle is never searched.
    missingId: {
      id = R.id.btnGoToDetail;
      Button btnGoToDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToDetail == null) {
        break missingId;
      }

      id = R.id.btnGoToHome;
      Button btnGoToHome = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToHome == null) {
        break missingId;
      }

      id = R.id.doctorAppointmentData;
      PaymentSuccessDialogView doctorAppointmentData = ViewBindings.findChildViewById(rootView, id);
      if (doctorAppointmentData == null) {
        break missingId;
      }

      id = R.id.textTitle;
      // The generic lookup casts on assignment, so the view with id textTitle must be a
      // CongratsView or a ClassCastException follows.
      CongratsView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new FragmentPaymentSuccessBinding((LinearLayout) rootView, btnGoToDetail, btnGoToHome, doctorAppointmentData, textTitle);
    }
    // The id left by the failing step becomes a readable name such as
    // package:id/doctorAppointmentData for the message.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
