/*
 * Binds the fragment_appointment_tutorial_step_three layout, exposing its ConstraintLayout root
 * together with a button, two RecyclerViews, a balloon view and a month title. bind does five id
 * lookups in a fixed sequence inside a labeled block, and each result must be non-null before the
 * next runs. The first null ends the block and raises a NullPointerException naming that id. Only
 * after all five succeed is the constructor called, so every field of a returned instance refers
 * to a view that was found.
 */
package com.weldalia.elrotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.core.view.BalloonBottomTutorialsItemView;
import com.weldalia.elrotra.R;

/** View binding of layout fragment_appointment_tutorial_step_three (written by hand, like the generated ones). */
public final class FragmentAppointmentTutorialStepThreeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  /**
   * Child with id week_recycler; timeRecycler below comes from time_recycler.
   */
  @NonNull
  public final RecyclerView weekRecycler;

  @NonNull
  public final RecyclerView timeRecycler;

  @NonNull
  public final BalloonBottomTutorialsItemView balloon;

  /**
   * Text view from month_title; the binding only holds it and sets no text.
   */
  @NonNull
  public final AppCompatTextView monthTitle;

  public FragmentAppointmentTutorialStepThreeBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton button, @NonNull RecyclerView weekRecycler, @NonNull RecyclerView timeRecycler, @NonNull BalloonBottomTutorialsItemView balloon, @NonNull AppCompatTextView monthTitle) {
    this.rootView = rootView;
    this.button = button;
    this.weekRecycler = weekRecycler;
    this.timeRecycler = timeRecycler;
    this.balloon = balloon;
    this.monthTitle = monthTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppointmentTutorialStepThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppointmentTutorialStepThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the inflated root; with attachToParent true,
    // parent has to be non-null.
    View root = inflater.inflate(R.layout.fragment_appointment_tutorial_step_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppointmentTutorialStepThreeBinding bind(@NonNull View rootView) {
    int id;
    // Example: if button and week_recycler are found but time_recycler is not, id equals
    // R.id.time_recycler at the break, balloon and month_title are never searched, and the message
    // ends in id/time_recycler.
    missingId: {
      id = R.id.button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.week_recycler;
      RecyclerView weekRecycler = ViewBindings.findChildViewById(rootView, id);
      if (weekRecycler == null) {
        break missingId;
      }

      id = R.id.time_recycler;
      RecyclerView timeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (timeRecycler == null) {
        break missingId;
      }

      id = R.id.balloon;
      BalloonBottomTutorialsItemView balloon = ViewBindings.findChildViewById(rootView, id);
      if (balloon == null) {
        break missingId;
      }

      id = R.id.month_title;
      AppCompatTextView monthTitle = ViewBindings.findChildViewById(rootView, id);
      if (monthTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast fails with ClassCastException if the layout's root is another
      // type.
      return new FragmentAppointmentTutorialStepThreeBinding((ConstraintLayout) rootView, button, weekRecycler, timeRecycler, balloon, monthTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
