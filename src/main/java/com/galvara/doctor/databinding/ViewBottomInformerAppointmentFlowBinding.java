/*
 * Binds the two buttons of view_bottom_informer_appointment_flow to typed fields. inflate builds
 * the layout and passes its root to bind, which looks up informer_confirm_button and then
 * informer_later_button. If either is absent it throws, naming the first one missing, so a
 * returned binding always holds both buttons.
 */
package com.galvara.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.doctor.R;

/** View binding of layout view_bottom_informer_appointment_flow (written by hand, like the generated ones). */
public final class ViewBottomInformerAppointmentFlowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button informerConfirmButton;

  @NonNull
  public final Button informerLaterButton;

  /**
   * Private, so the only way to get an instance is through bind.
   */
  private ViewBottomInformerAppointmentFlowBinding(@NonNull LinearLayout rootView, @NonNull Button informerConfirmButton, @NonNull Button informerLaterButton) {
    this.rootView = rootView;
    this.informerConfirmButton = informerConfirmButton;
    this.informerLaterButton = informerLaterButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomInformerAppointmentFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null. The parent is passed to the inflater with
   * false so LayoutParams come from it, and then the root is added explicitly.
   */
  @NonNull
  public static ViewBottomInformerAppointmentFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_bottom_informer_appointment_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomInformerAppointmentFlowBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the failing ID is still known after a break.
    int id;
    missingId: {
      id = R.id.informer_confirm_button;
      Button informerConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (informerConfirmButton == null) {
        break missingId;
      }

      id = R.id.informer_later_button;
      Button informerLaterButton = ViewBindings.findChildViewById(rootView, id);
      if (informerLaterButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new ViewBottomInformerAppointmentFlowBinding((LinearLayout) rootView, informerConfirmButton, informerLaterButton);
    }
    // Converts the failing ID into its "package:id/name" resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
