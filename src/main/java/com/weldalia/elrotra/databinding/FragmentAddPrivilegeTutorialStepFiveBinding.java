/*
 * Binds fragment_add_privilege_tutorial_step_five, a ConstraintLayout root with a got-it button
 * and a top-balloon tutorial view. inflate creates the tree without attaching it, optionally adds
 * it to the parent, then calls bind. bind looks up buttonGotIt and then viewBilling and throws a
 * NullPointerException naming the first one absent. Callers must supply the parent and the attach
 * flag explicitly.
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

/** View binding of layout fragment_add_privilege_tutorial_step_five (written by hand, like the generated ones). */
public final class FragmentAddPrivilegeTutorialStepFiveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonGotIt;

  @NonNull
  public final BalloonTopTutorialsItemView viewBilling;

  public FragmentAddPrivilegeTutorialStepFiveBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton buttonGotIt, @NonNull BalloonTopTutorialsItemView viewBilling) {
    this.rootView = rootView;
    this.buttonGotIt = buttonGotIt;
    this.viewBilling = viewBilling;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPrivilegeTutorialStepFiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Because false is passed here and addView is called afterwards, a null parent is allowed only
    // when attachToParent is false; otherwise addView throws.
    View root = inflater.inflate(R.layout.fragment_add_privilege_tutorial_step_five, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPrivilegeTutorialStepFiveBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.buttonGotIt;
    AppCompatButton buttonGotIt = ViewBindings.findChildViewById(rootView, id);
    if (buttonGotIt == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.viewBilling;
    BalloonTopTutorialsItemView viewBilling = ViewBindings.findChildViewById(rootView, id);
    if (viewBilling == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root cast requires the layout's top element to be a ConstraintLayout. Any other root
    // type fails with ClassCastException after both children were found.
    return new FragmentAddPrivilegeTutorialStepFiveBinding((ConstraintLayout) rootView, buttonGotIt, viewBilling);
  }
}
