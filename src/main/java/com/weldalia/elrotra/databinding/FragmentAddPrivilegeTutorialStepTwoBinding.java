/*
 * Binds fragment_add_privilege_tutorial_step_two, a ConstraintLayout root with the balloonStepTwo
 * top-balloon view and a next button. inflate creates the view tree without attaching it, adds it
 * to the parent on request and hands it to bind. bind requires both children, in that order,
 * before building the binding.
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

/** View binding of layout fragment_add_privilege_tutorial_step_two (written by hand, like the generated ones). */
public final class FragmentAddPrivilegeTutorialStepTwoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BalloonTopTutorialsItemView balloonStepTwo;

  @NonNull
  public final AppCompatButton buttonNext;

  public FragmentAddPrivilegeTutorialStepTwoBinding(@NonNull ConstraintLayout rootView, @NonNull BalloonTopTutorialsItemView balloonStepTwo, @NonNull AppCompatButton buttonNext) {
    this.rootView = rootView;
    this.balloonStepTwo = balloonStepTwo;
    this.buttonNext = buttonNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPrivilegeTutorialStepTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A non-null parent contributes layout params only. The actual attachment is the addView call,
    // which throws on a null parent.
    View root = inflater.inflate(R.layout.fragment_add_privilege_tutorial_step_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPrivilegeTutorialStepTwoBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.balloonStepTwo;
    BalloonTopTutorialsItemView balloonStepTwo = ViewBindings.findChildViewById(rootView, id);
    if (balloonStepTwo == null) {
      // The exception text is the fixed prefix plus the full resource name, ending in
      // id/balloonStepTwo, so the missing view can be identified from the log.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.buttonNext;
    AppCompatButton buttonNext = ViewBindings.findChildViewById(rootView, id);
    if (buttonNext == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // A root that is not a ConstraintLayout fails here with ClassCastException.
    return new FragmentAddPrivilegeTutorialStepTwoBinding((ConstraintLayout) rootView, balloonStepTwo, buttonNext);
  }
}
