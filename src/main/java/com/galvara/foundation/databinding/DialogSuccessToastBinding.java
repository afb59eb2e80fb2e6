// Made by hand in the form of a generated view binding, for layout/dialog_success_toast.xml.
package com.galvara.foundation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.foundation.R;

public final class DialogSuccessToastBinding implements ViewBinding {
  /**
   * Root view. bind casts the given view to FrameLayout, so a root of another type fails there.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled from the view with id R.id.titleTv; no id of this field's own name is searched.
   */
  @NonNull
  public final TextView tvSuccessMessage;

  /**
   * Takes the views as given. Only bind checks that the text view exists under the root.
   */
  public DialogSuccessToastBinding(@NonNull FrameLayout rootView, @NonNull TextView tvSuccessMessage) {
    this.rootView = rootView;
    this.tvSuccessMessage = tvSuccessMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuccessToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuccessToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView below, which
    // dereferences parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_success_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuccessToastBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always leaves id equal to R.id.titleTv, so the exception
    // names titleTv.
    missingId: {
      id = R.id.titleTv;
      TextView tvSuccessMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessMessage == null) {
        break missingId;
      }
      // Throws a ClassCastException if the root is not a FrameLayout.
      return new DialogSuccessToastBinding((FrameLayout) rootView, tvSuccessMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
