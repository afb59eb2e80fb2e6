/*
 * Holds typed references to the views of fragment_appointment_tutorial_step_seven: a
 * ConstraintLayout root, a RecyclerView and a balloon view. Callers get an instance from either
 * inflate overload, both of which end in bind, or call bind directly on a tree that is already
 * inflated. bind fails fast if either child is absent.
 */
package com.weldalia.elrotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.core.view.BalloonBottomTutorialsItemView;
import com.weldalia.elrotra.R;

/** View binding of layout fragment_appointment_tutorial_step_seven (written by hand, like the generated ones). */
public final class FragmentAppointmentTutorialStepSevenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView specialtyList;

  /**
   * Taken from the child with id continue_action.
   */
  @NonNull
  public final BalloonBottomTutorialsItemView continueAction;

  public FragmentAppointmentTutorialStepSevenBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView specialtyList, @NonNull BalloonBottomTutorialsItemView continueAction) {
    this.rootView = rootView;
    this.specialtyList = specialtyList;
    this.continueAction = continueAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppointmentTutorialStepSevenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the XML root's layout_ attributes are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppointmentTutorialStepSevenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root itself; adding to parent
    // happens afterwards and requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_appointment_tutorial_step_seven, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppointmentTutorialStepSevenBinding bind(@NonNull View rootView) {
    // id always holds the id of the last lookup tried, so when a lookup returns null and the
    // labeled block is left, the message below names exactly that view.
    int id;
    missingId: {
      id = R.id.specialty_list;
      RecyclerView specialtyList = ViewBindings.findChildViewById(rootView, id);
      if (specialtyList == null) {
        break missingId;
      }

      id = R.id.continue_action;
      BalloonBottomTutorialsItemView continueAction = ViewBindings.findChildViewById(rootView, id);
      if (continueAction == null) {
        break missingId;
      }

      return new FragmentAppointmentTutorialStepSevenBinding((ConstraintLayout) rootView, specialtyList, continueAction);
    }
    // getResourceName yields a name of the form package:id/entry, e.g. ending in
    // id/continue_action when only the balloon view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
