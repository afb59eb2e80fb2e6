// Made by hand in the form of a generated view binding, for layout/dialog_new_confirmation.xml.
package com.galvara.foundation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.core.view.SecondaryButtonView;
import com.galvara.foundation.R;

/**
 * Binds the LinearLayout root of dialog_new_confirmation to two SecondaryButtonViews and two
 * TextViews.
 */
public final class DialogNewConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both buttons share the SecondaryButtonView type, so only their IDs tell them apart.
   */
  @NonNull
  public final SecondaryButtonView btnNegative;

  @NonNull
  public final SecondaryButtonView btnPositive;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the negative button first, then the positive one. Because they share a type, swapping
   * the arguments would swap the fields with no error.
   */
  public DialogNewConfirmationBinding(@NonNull LinearLayout rootView, @NonNull SecondaryButtonView btnNegative, @NonNull SecondaryButtonView btnPositive, @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only to create layout params. addView attaches the view afterwards if
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_new_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewConfirmationBinding bind(@NonNull View rootView) {
    // Holds the ID last tried so the error can name the missing view.
    int id;
    // The order is btnNegative, btnPositive, tvDescription, tvTitle, and the first view not found
    // ends the block.
    missingId: {
      id = R.id.btnNegative;
      SecondaryButtonView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }
      id = R.id.btnPositive;
      // If the view found under this ID is not a SecondaryButtonView, the assignment throws a
      // ClassCastException rather than breaking out.
      SecondaryButtonView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }
      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // The cast fails with a ClassCastException if the root is not a LinearLayout.
      return new DialogNewConfirmationBinding((LinearLayout) rootView, btnNegative, btnPositive, tvDescription, tvTitle);
    }
    // For example, if both buttons are found but tvDescription is not, the message names
    // tvDescription's resource, in the form package:id/tvDescription.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
