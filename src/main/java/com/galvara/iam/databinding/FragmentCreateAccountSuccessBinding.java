// Written by hand in the form of a generated view binding for layout fragment_create_account_success.
package com.galvara.iam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.LinearLayout;
import com.galvara.core.view.PrimaryButtonView;
import com.galvara.iam.R;

public final class FragmentCreateAccountSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The primary button found under R.id.confirmButton; no id named button is searched.
   */
  @NonNull
  public final PrimaryButtonView button;

  /**
   * Keeps the root and button as given. Only bind checks that the button exists.
   */
  public FragmentCreateAccountSuccessBinding(@NonNull LinearLayout rootView, @NonNull PrimaryButtonView button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateAccountSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateAccountSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, but the view is attached only by the addView below.
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_create_account_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the single button and throws a NullPointerException naming confirmButton when it is
   * absent.
   */
  @NonNull
  public static FragmentCreateAccountSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
    id = R.id.confirmButton;
    PrimaryButtonView button = ViewBindings.findChildViewById(rootView, id);
    if (button == null) {
      break missingId;
    }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new FragmentCreateAccountSuccessBinding((LinearLayout) rootView, button);
    }
    // id can only be R.id.confirmButton when this line runs.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
