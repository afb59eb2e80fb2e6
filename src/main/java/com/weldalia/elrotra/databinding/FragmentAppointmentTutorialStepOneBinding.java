/*
 * Wraps the inflated fragment_appointment_tutorial_step_one layout in an object holding typed
 * references to its root LinearLayout, a nested doctor-card binding and two buttons. inflate
 * builds the view tree and hands it to bind. bind looks up each required child by id and throws if
 * one is absent, so a constructed instance always has all its fields set.
 */
package com.weldalia.elrotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weldalia.elrotra.R;

/** View binding of layout fragment_appointment_tutorial_step_one (written by hand, like the generated ones). */
public final class FragmentAppointmentTutorialStepOneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Binding of the child with id tutorial_doctor_card, built by that class's own bind, so that
   * class also checks its own required views.
   */
  @NonNull
  public final ItemTutorialDoctorCardBinding content;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final AppCompatButton closeButton;

  public FragmentAppointmentTutorialStepOneBinding(@NonNull LinearLayout rootView, @NonNull ItemTutorialDoctorCardBinding content, @NonNull AppCompatButton nextButton, @NonNull AppCompatButton closeButton) {
    this.rootView = rootView;
    this.content = content;
    this.nextButton = nextButton;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppointmentTutorialStepOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false so that the call returns the layout's own root rather than
    // the parent, and attaching is then done by hand; when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_appointment_tutorial_step_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppointmentTutorialStepOneBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.tutorial_doctor_card;
    // Views are looked up in the order card, next button, close button. The first one missing
    // stops the method with a NullPointerException naming its resource, e.g. ending in
    // id/tutorial_next_button if only the next button is absent.
    View contentView = ViewBindings.findChildViewById(rootView, id);
    if (contentView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    ItemTutorialDoctorCardBinding content = ItemTutorialDoctorCardBinding.bind(contentView);
    id = R.id.tutorial_next_button;
    AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
    if (nextButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.tutorial_close_button;
    AppCompatButton closeButton = ViewBindings.findChildViewById(rootView, id);
    if (closeButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The cast assumes the layout root is a LinearLayout; any other root type throws
    // ClassCastException here.
    return new FragmentAppointmentTutorialStepOneBinding((LinearLayout) rootView, content, nextButton, closeButton);
  }
}
