// Written by hand in the form of a generated view binding for layout fragment_pin_setup.
package com.galvara.iam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.galvara.core.view.IconButtonView;
import com.galvara.core.view.LinkButtonView;
import com.galvara.core.view.NumPadView;
import com.galvara.core.view.PinInputView;
import com.galvara.iam.R;

/**
 * Wraps an inflated fragment_pin_setup tree rooted at a FrameLayout. It exposes a back button, a
 * forget-PIN link, a number pad, two PIN inputs and two text views. inflate delegates to bind,
 * which resolves each child by id in order and builds the binding. If any id cannot be found, no
 * binding is produced and an exception names that id.
 */
public final class FragmentPinSetupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IconButtonView toolbar;

  @NonNull
  public final LinkButtonView actionButton;

  @NonNull
  public final NumPadView numPad;

  @NonNull
  public final PinInputView confirmPinInput;

  @NonNull
  public final PinInputView pinInput;

  @NonNull
  public final TextView confirmPinLabel;

  @NonNull
  public final TextView errorText;

  /**
   * confirmPinInput comes before pinInput in the parameter list. Both are PinInputView, so a
   * swapped call would compile and silently exchange the two inputs.
   */
  public FragmentPinSetupBinding(@NonNull FrameLayout rootView, @NonNull IconButtonView toolbar, @NonNull LinkButtonView actionButton, @NonNull NumPadView numPad, @NonNull PinInputView confirmPinInput, @NonNull PinInputView pinInput, @NonNull TextView confirmPinLabel, @NonNull TextView errorText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.actionButton = actionButton;
    this.numPad = numPad;
    this.confirmPinInput = confirmPinInput;
    this.pinInput = pinInput;
    this.confirmPinLabel = confirmPinLabel;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPinSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, leaving the root detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams at this step. Attaching separately keeps the returned
    // view the layout root, which bind depends on.
    View root = inflater.inflate(R.layout.fragment_pin_setup, parent, false);
    // A true flag with a null parent ends in NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPinSetupBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left early on the first failed lookup, with id set to that lookup's id.
    missingId: {
    // toolbar is filled from id backButton and actionButton from id forgetPinButton. The field
    // names do not follow the ids.
    id = R.id.backButton;
    IconButtonView toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) {
      break missingId;
    }

    id = R.id.forgetPinButton;
    LinkButtonView actionButton = ViewBindings.findChildViewById(rootView, id);
    if (actionButton == null) {
      break missingId;
    }

    id = R.id.numPad;
    NumPadView numPad = ViewBindings.findChildViewById(rootView, id);
    if (numPad == null) {
      break missingId;
    }

    // The confirmation input is looked up before the main input, matching the constructor's
    // parameter order.
    id = R.id.confirmPinInput;
    PinInputView confirmPinInput = ViewBindings.findChildViewById(rootView, id);
    if (confirmPinInput == null) {
      break missingId;
    }

    id = R.id.pinInput;
    PinInputView pinInput = ViewBindings.findChildViewById(rootView, id);
    if (pinInput == null) {
      break missingId;
    }

    id = R.id.confirmPinLabel;
    TextView confirmPinLabel = ViewBindings.findChildViewById(rootView, id);
    if (confirmPinLabel == null) {
      break missingId;
    }

    id = R.id.errorText;
    TextView errorText = ViewBindings.findChildViewById(rootView, id);
    if (errorText == null) {
      break missingId;
    }

      // Builds the binding only once all seven views are found. The root must be a FrameLayout or
      // the cast throws.
      return new FragmentPinSetupBinding((FrameLayout) rootView, toolbar, actionButton, numPad, confirmPinInput, pinInput, confirmPinLabel, errorText);
    }
    // Converts the missing id to its resource name so the exception message shows the XML id
    // rather than a number.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
