/*
 * Binds fragment_add_privilege_tutorial_step_one, whose root is a LinearLayout holding a yes
 * button and a no button. inflate produces the view tree, attaches it to the parent only when
 * asked, and passes it to bind. bind requires both buttons and throws a NullPointerException
 * naming whichever is absent first.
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

/** View binding of layout fragment_add_privilege_tutorial_step_one (written by hand, like the generated ones). */
public final class FragmentAddPrivilegeTutorialStepOneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton yesButton;

  @NonNull
  public final AppCompatButton noButton;

  public FragmentAddPrivilegeTutorialStepOneBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton yesButton, @NonNull AppCompatButton noButton) {
    this.rootView = rootView;
    this.yesButton = yesButton;
    this.noButton = noButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPrivilegeTutorialStepOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating detached and adding by hand keeps the parent's layout params even when the view is
    // not attached. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_add_privilege_tutorial_step_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPrivilegeTutorialStepOneBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.yesButton;
    AppCompatButton yesButton = ViewBindings.findChildViewById(rootView, id);
    if (yesButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Reached only when yesButton exists; noButton is the second and last required child.
    id = R.id.noButton;
    AppCompatButton noButton = ViewBindings.findChildViewById(rootView, id);
    if (noButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Throws ClassCastException if the layout root is not a LinearLayout.
    return new FragmentAddPrivilegeTutorialStepOneBinding((LinearLayout) rootView, yesButton, noButton);
  }
}
