// Written by hand in the form of a generated view binding for layout activity_pin_management.
package com.galvara.iam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.FrameLayout;
import androidx.fragment.app.FragmentContainerView;
import com.galvara.iam.R;

public final class ActivityPinManagementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Container found under R.id.pinNavHostFragment, through which callers reach the fragments it
   * hosts.
   */
  @NonNull
  public final FragmentContainerView pinNavHostFragment;

  /**
   * Keeps the root and container as passed, with no checks. bind performs the lookup that
   * guarantees the container exists.
   */
  public ActivityPinManagementBinding(@NonNull FrameLayout rootView, @NonNull FragmentContainerView pinNavHostFragment) {
    this.rootView = rootView;
    this.pinNavHostFragment = pinNavHostFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPinManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPinManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params.
    // The explicit addView below then attaches it, and only does so when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_pin_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with a NullPointerException if no view with id R.id.pinNavHostFragment exists beneath
   * the root.
   */
  @NonNull
  public static ActivityPinManagementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
    id = R.id.pinNavHostFragment;
    FragmentContainerView pinNavHostFragment = ViewBindings.findChildViewById(rootView, id);
    if (pinNavHostFragment == null) {
      break missingId;
    }

      // The cast throws a ClassCastException when the root is not a FrameLayout.
      return new ActivityPinManagementBinding((FrameLayout) rootView, pinNavHostFragment);
    }
    // Only one id is looked up, so the message always names pinNavHostFragment.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
