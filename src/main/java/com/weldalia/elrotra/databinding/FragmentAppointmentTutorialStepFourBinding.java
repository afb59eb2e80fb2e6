/*
 * Binds fragment_appointment_tutorial_step_four, a ConstraintLayout root holding a button, a
 * bottom-balloon tutorial view and a title text. The one-argument inflate delegates to the
 * three-argument one, which inflates detached, attaches on request and calls bind. bind resolves
 * button, balloonView and title_text in order within a labeled block and throws a
 * NullPointerException naming the first ID it fails to find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.core.view.BalloonBottomTutorialsItemView;
import com.weldalia.elrotra.R;

/** View binding of layout fragment_appointment_tutorial_step_four (written by hand, like the generated ones). */
public final class FragmentAppointmentTutorialStepFourBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final BalloonBottomTutorialsItemView balloonView;

  @NonNull
  public final AppCompatTextView titleText;

  public FragmentAppointmentTutorialStepFourBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton button, @NonNull BalloonBottomTutorialsItemView balloonView, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.button = button;
    this.balloonView = balloonView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppointmentTutorialStepFourBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppointmentTutorialStepFourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and addView does the attaching. A null parent with attachToParent
    // true throws there.
    View root = inflater.inflate(R.layout.fragment_appointment_tutorial_step_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppointmentTutorialStepFourBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id at the failed lookup. With button present but balloonView absent, the
    // message names balloonView and title_text is never searched.
    missingId: {
      id = R.id.button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.balloonView;
      BalloonBottomTutorialsItemView balloonView = ViewBindings.findChildViewById(rootView, id);
      if (balloonView == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentAppointmentTutorialStepFourBinding((ConstraintLayout) rootView, button, balloonView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
