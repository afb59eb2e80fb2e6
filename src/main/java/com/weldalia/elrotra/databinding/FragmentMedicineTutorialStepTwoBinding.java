/*
 * Binds fragment_medicine_tutorial_step_two, whose ConstraintLayout root carries an
 * AppCompatButton, a RecyclerView, a BalloonBottomTutorialsItemView and two AppCompatTextViews.
 * inflate builds the view tree, then bind pulls out the five children by id and builds the
 * binding. If an id is missing, bind throws NullPointerException for the first one absent. The
 * button id btnAddSchedule is the same one the step-one binding looks up.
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

/** View binding of layout fragment_medicine_tutorial_step_two (written by hand, like the generated ones). */
public final class FragmentMedicineTutorialStepTwoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAddSchedule;

  @NonNull
  public final RecyclerView listMedicineTwo;

  @NonNull
  public final BalloonBottomTutorialsItemView tutorialViewTwo;

  @NonNull
  public final AppCompatTextView txtDate;

  @NonNull
  public final AppCompatTextView txtTime;

  /**
   * Constructs from views already found; nothing here checks them.
   */
  public FragmentMedicineTutorialStepTwoBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnAddSchedule, @NonNull RecyclerView listMedicineTwo, @NonNull BalloonBottomTutorialsItemView tutorialViewTwo, @NonNull AppCompatTextView txtDate, @NonNull AppCompatTextView txtTime) {
    this.rootView = rootView;
    this.btnAddSchedule = btnAddSchedule;
    this.listMedicineTwo = listMedicineTwo;
    this.tutorialViewTwo = tutorialViewTwo;
    this.txtDate = txtDate;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMedicineTutorialStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedicineTutorialStepTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; a given parent only supplies layout params to the root.
    View root = inflater.inflate(R.layout.fragment_medicine_tutorial_step_two, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedicineTutorialStepTwoBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in order, and each break carries the failed id out. If txtDate is missing,
    // id is R.id.txtDate and txtTime is never checked.
    missingId: {
      id = R.id.btnAddSchedule;
      AppCompatButton btnAddSchedule = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSchedule == null) {
        break missingId;
      }

      id = R.id.listMedicineTwo;
      RecyclerView listMedicineTwo = ViewBindings.findChildViewById(rootView, id);
      if (listMedicineTwo == null) {
        break missingId;
      }

      id = R.id.tutorialViewTwo;
      BalloonBottomTutorialsItemView tutorialViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (tutorialViewTwo == null) {
        break missingId;
      }

      id = R.id.txtDate;
      AppCompatTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtTime;
      AppCompatTextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // Casts the root view; any other root type throws ClassCastException.
      return new FragmentMedicineTutorialStepTwoBinding((ConstraintLayout) rootView, btnAddSchedule, listMedicineTwo, tutorialViewTwo, txtDate, txtTime);
    }
    // Turns the id into its resource name, so the message shows a readable name rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
