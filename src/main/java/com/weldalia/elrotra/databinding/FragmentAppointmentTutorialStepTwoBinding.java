/*
 * Exposes the fragment_appointment_tutorial_step_two layout as typed fields: a ConstraintLayout
 * root, a button and a balloon view. Both inflate overloads delegate to bind, which requires both
 * children and throws, naming the first id it cannot find.
 */
package com.weldalia.elrotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.core.view.BalloonTopTutorialsItemView;
import com.weldalia.elrotra.R;

/** View binding of layout fragment_appointment_tutorial_step_two (written by hand, like the generated ones). */
public final class FragmentAppointmentTutorialStepTwoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  /**
   * Child with id balloon, typed as BalloonTopTutorialsItemView, whereas the step three and step
   * seven bindings use BalloonBottomTutorialsItemView.
   */
  @NonNull
  public final BalloonTopTutorialsItemView balloon;

  public FragmentAppointmentTutorialStepTwoBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton button, @NonNull BalloonTopTutorialsItemView balloon) {
    this.rootView = rootView;
    this.button = button;
    this.balloon = balloon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppointmentTutorialStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppointmentTutorialStepTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root; adding it to parent afterwards needs parent to
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_appointment_tutorial_step_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppointmentTutorialStepTwoBinding bind(@NonNull View rootView) {
    int id;
    // The order is button, then balloon; if button is missing, balloon is never looked up and the
    // message names only button.
    missingId: {
      id = R.id.button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.balloon;
      BalloonTopTutorialsItemView balloon = ViewBindings.findChildViewById(rootView, id);
      if (balloon == null) {
        break missingId;
      }

      return new FragmentAppointmentTutorialStepTwoBinding((ConstraintLayout) rootView, button, balloon);
    }
    // The resource name has the form package:type/entry, so here it ends in id/button or
    // id/balloon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
