/*
 * Typed binding for fragment_consult_tutorial_step_one, holding a LinearLayout root and next and
 * skip buttons. It offers only the three-argument inflate, which inflates detached, optionally
 * adds the root to parent, then calls bind to find both buttons.
 */
package com.weldalia.elrotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weldalia.elrotra.R;

/** View binding of layout fragment_consult_tutorial_step_one (written by hand, like the generated ones). */
public final class FragmentConsultTutorialStepOneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final Button skipButton;

  public FragmentConsultTutorialStepOneBinding(@NonNull LinearLayout rootView,
      @NonNull Button nextButton, @NonNull Button skipButton) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsultTutorialStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is accepted only when attachToParent is false, since addView is called on
    // parent otherwise.
    View root = inflater.inflate(R.layout.fragment_consult_tutorial_step_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsultTutorialStepOneBinding bind(@NonNull View rootView) {
    // Nested checks take the place of a labeled block. id is set before each lookup, so when
    // either test fails the message below names the button that was not found, checking
    // next_button first.
    int id = R.id.next_button;
    Button nextButton = ViewBindings.findChildViewById(rootView, id);
    if (nextButton != null) {
      id = R.id.skip_button;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton != null) {
        // The root is cast to LinearLayout; another root type throws ClassCastException.
        return new FragmentConsultTutorialStepOneBinding((LinearLayout) rootView, nextButton, skipButton);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
