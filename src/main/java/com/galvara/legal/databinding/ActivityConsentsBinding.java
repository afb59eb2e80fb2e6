// Written by hand in the form of a generated view binding for layout activity_consents.
package com.galvara.legal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.FrameLayout;
import androidx.fragment.app.FragmentContainerView;
import com.galvara.legal.R;

/**
 * Wraps an inflated activity_consents tree whose FrameLayout root contains one
 * FragmentContainerView. Both inflate overloads lead to bind, which finds that container by id or
 * throws naming the id.
 */
public final class ActivityConsentsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragment;

  /**
   * Fields are assigned without validation. bind is the path that checks the container is present.
   */
  public ActivityConsentsBinding(@NonNull FrameLayout rootView, @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root parent-based LayoutParams without attaching it, so
    // bind receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_consents, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, because it is only reached when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
    // Uses the same id name, nav_host_fragment, as the consent detail activity layout. A missing
    // container breaks out with this id.
    id = R.id.nav_host_fragment;
    FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
    if (navHostFragment == null) {
      break missingId;
    }

      // Requires the layout root to be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityConsentsBinding((FrameLayout) rootView, navHostFragment);
    }
    // The id's resource name makes the exception identify which XML view was missing.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
