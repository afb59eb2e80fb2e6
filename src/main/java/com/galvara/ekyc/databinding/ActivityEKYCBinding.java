/*
 * Binds the root FrameLayout of activity_ekyc and its single required view, btnExit. inflate
 * creates the layout and passes its root to bind, which throws with the resource name if btnExit
 * is not found. A returned binding therefore always has a non-null btnExit.
 */
package com.galvara.ekyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.ekyc.R;

/** View binding of layout activity_ekyc (written by hand, like the generated ones). */
public final class ActivityEKYCBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnExit;

  /**
   * Private, so instances are produced only by bind.
   */
  private ActivityEKYCBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnExit) {
    this.rootView = rootView;
    this.btnExit = btnExit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEKYCBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEKYCBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives the root LayoutParams for that parent. Attaching
    // is then done by the next step, which requires parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_ekyc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEKYCBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnExit;
      ImageView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new ActivityEKYCBinding((FrameLayout) rootView, btnExit);
    }
    // Turns the int ID into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
