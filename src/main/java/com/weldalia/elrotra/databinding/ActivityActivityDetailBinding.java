/*
 * Binds the activity_activity_detail layout; the binding declares no child views, so it holds only
 * its FrameLayout root. inflate builds the tree, and bind just wraps the root, with no lookups and
 * no missing-view error.
 */
package com.weldalia.elrotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weldalia.elrotra.R;

/** View binding of layout activity_activity_detail (written by hand, like the generated ones). */
public final class ActivityActivityDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ActivityActivityDetailBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_activity_detail, parent, false);
    // attachToParent true calls addView on parent, so parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivityDetailBinding bind(@NonNull View rootView) {
    // Nothing is checked: a root that is not a FrameLayout fails with ClassCastException here
    // rather than with a missing-view message.
    return new ActivityActivityDetailBinding((FrameLayout) rootView);
  }
}
