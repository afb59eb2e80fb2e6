/*
 * Binds fragment_medicine_tutorial_step_one, whose ConstraintLayout root must contain an
 * AppCompatButton and a BalloonBottomTutorialsItemView. The one-argument inflate delegates to the
 * three-argument one, which inflates and then calls bind. bind looks up both ids in order and
 * either returns a binding or throws NullPointerException with the missing id's name.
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
import com.galvara.core.view.BalloonBottomTutorialsItemView;
import com.weldalia.elrotra.R;

/** View binding of layout fragment_medicine_tutorial_step_one (written by hand, like the generated ones). */
public final class FragmentMedicineTutorialStepOneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAddSchedule;

  @NonNull
  public final BalloonBottomTutorialsItemView tutorialView;

  /**
   * Takes the views as given; only bind checks that they exist.
   */
  public FragmentMedicineTutorialStepOneBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnAddSchedule, @NonNull BalloonBottomTutorialsItemView tutorialView) {
    this.rootView = rootView;
    this.btnAddSchedule = btnAddSchedule;
    this.tutorialView = tutorialView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMedicineTutorialStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedicineTutorialStepOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params but the inflater never attaches; attaching is left to
    // attachToParent, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_medicine_tutorial_step_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedicineTutorialStepOneBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to it; for example, a missing
    // tutorialView leaves id equal to R.id.tutorialView.
    missingId: {
      id = R.id.btnAddSchedule;
      AppCompatButton btnAddSchedule = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSchedule == null) {
        break missingId;
      }

      id = R.id.tutorialView;
      BalloonBottomTutorialsItemView tutorialView = ViewBindings.findChildViewById(rootView, id);
      if (tutorialView == null) {
        break missingId;
      }

      // Casts the root; a root that is not a ConstraintLayout throws ClassCastException.
      return new FragmentMedicineTutorialStepOneBinding((ConstraintLayout) rootView, btnAddSchedule, tutorialView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
