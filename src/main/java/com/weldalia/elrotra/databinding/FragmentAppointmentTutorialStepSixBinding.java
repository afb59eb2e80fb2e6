/*
 * Gives typed access to the fragment_appointment_tutorial_step_six layout: its ConstraintLayout
 * root, a close image button and a LinearLayout named layoutCall. Inflation and binding are split,
 * so a tree that is already inflated can also be bound. Both paths pass through bind, which
 * requires both children to be present.
 */
package com.weldalia.elrotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weldalia.elrotra.R;

/** View binding of layout fragment_appointment_tutorial_step_six (written by hand, like the generated ones). */
public final class FragmentAppointmentTutorialStepSixBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnClose;

  /**
   * Taken from the child with id layout_call.
   */
  @NonNull
  public final LinearLayout layoutCall;

  public FragmentAppointmentTutorialStepSixBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageButton btnClose, @NonNull LinearLayout layoutCall) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.layoutCall = layoutCall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppointmentTutorialStepSixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppointmentTutorialStepSixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the layout root, not the parent, comes back; the addView that
    // follows needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_appointment_tutorial_step_six, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppointmentTutorialStepSixBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order btn_close, then layout_call. Leaving the block with break skips
    // the return, and only the first missing view is reported even if both are absent.
    missingId: {
      id = R.id.btn_close;
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.layout_call;
      LinearLayout layoutCall = ViewBindings.findChildViewById(rootView, id);
      if (layoutCall == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new FragmentAppointmentTutorialStepSixBinding((ConstraintLayout) rootView, btnClose, layoutCall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
