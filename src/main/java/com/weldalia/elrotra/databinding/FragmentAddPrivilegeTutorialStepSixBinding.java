/*
 * Binds fragment_add_privilege_tutorial_step_six, a ConstraintLayout root with one required child,
 * the balloonStepSix top-balloon view. inflate creates the tree detached, optionally adds it to
 * the parent and then calls bind. bind throws a NullPointerException naming the resource if the
 * balloon is absent.
 */
package com.weldalia.elrotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.core.view.BalloonTopTutorialsItemView;
import com.weldalia.elrotra.R;

/** View binding of layout fragment_add_privilege_tutorial_step_six (written by hand, like the generated ones). */
public final class FragmentAddPrivilegeTutorialStepSixBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BalloonTopTutorialsItemView balloonStepSix;

  public FragmentAddPrivilegeTutorialStepSixBinding(@NonNull ConstraintLayout rootView, @NonNull BalloonTopTutorialsItemView balloonStepSix) {
    this.rootView = rootView;
    this.balloonStepSix = balloonStepSix;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPrivilegeTutorialStepSixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params at this point. addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_privilege_tutorial_step_six, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPrivilegeTutorialStepSixBinding bind(@NonNull View rootView) {
    int id;
    // With one required child, a missing balloon is the only way bind can throw before the root
    // cast.
    id = R.id.balloonStepSix;
    BalloonTopTutorialsItemView balloonStepSix = ViewBindings.findChildViewById(rootView, id);
    if (balloonStepSix == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
    return new FragmentAddPrivilegeTutorialStepSixBinding((ConstraintLayout) rootView, balloonStepSix);
  }
}
