/*
 * Binds fragment_add_privilege_tutorial_step_three, a ConstraintLayout root with a top-balloon
 * view, a RecyclerView and a next button. inflate builds the detached tree, attaches it if asked
 * and delegates to bind. bind resolves balloonStepThree, recyclerTutorials and buttonNext in that
 * order and throws a NullPointerException for the first one missing. The root is cast and the
 * binding built only after all three are found.
 */
package com.weldalia.elrotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.core.view.BalloonTopTutorialsItemView;
import com.weldalia.elrotra.R;

/** View binding of layout fragment_add_privilege_tutorial_step_three (written by hand, like the generated ones). */
public final class FragmentAddPrivilegeTutorialStepThreeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BalloonTopTutorialsItemView balloonStepThree;

  @NonNull
  public final RecyclerView recyclerTutorials;

  @NonNull
  public final AppCompatButton buttonNext;

  public FragmentAddPrivilegeTutorialStepThreeBinding(@NonNull ConstraintLayout rootView, @NonNull BalloonTopTutorialsItemView balloonStepThree, @NonNull RecyclerView recyclerTutorials, @NonNull AppCompatButton buttonNext) {
    this.rootView = rootView;
    this.balloonStepThree = balloonStepThree;
    this.recyclerTutorials = recyclerTutorials;
    this.buttonNext = buttonNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPrivilegeTutorialStepThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps attachment under the caller's control through addView. A null
    // parent is fine only with attachToParent false.
    View root = inflater.inflate(R.layout.fragment_add_privilege_tutorial_step_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPrivilegeTutorialStepThreeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the message always names the view just searched. A
    // missing balloon stops bind before the list or the button are looked up.
    id = R.id.balloonStepThree;
    BalloonTopTutorialsItemView balloonStepThree = ViewBindings.findChildViewById(rootView, id);
    if (balloonStepThree == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.recyclerTutorials;
    RecyclerView recyclerTutorials = ViewBindings.findChildViewById(rootView, id);
    if (recyclerTutorials == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // R.id.buttonNext is the same ID constant the step-two binding looks up. The search is
    // confined to this root, so the two layouts do not interfere.
    id = R.id.buttonNext;
    AppCompatButton buttonNext = ViewBindings.findChildViewById(rootView, id);
    if (buttonNext == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new FragmentAddPrivilegeTutorialStepThreeBinding((ConstraintLayout) rootView, balloonStepThree, recyclerTutorials, buttonNext);
  }
}
