// Written by hand in the form of a generated view binding for layout activity_user_profile.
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

public final class ActivityUserProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Container found under R.id.userProfileNavHostFragment, which holds the profile screens'
   * fragments for callers to reach.
   */
  @NonNull
  public final FragmentContainerView userProfileNavHostFragment;

  /**
   * Stores the views unchecked. The existence check for the container is done only in bind.
   */
  public ActivityUserProfileBinding(@NonNull FrameLayout rootView, @NonNull FragmentContainerView userProfileNavHostFragment) {
    this.rootView = rootView;
    this.userProfileNavHostFragment = userProfileNavHostFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the inflater, and attaching is left to the addView
    // below. So attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches beneath the root for R.id.userProfileNavHostFragment and throws a
   * NullPointerException naming it when it is not there.
   */
  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
    id = R.id.userProfileNavHostFragment;
    FragmentContainerView userProfileNavHostFragment = ViewBindings.findChildViewById(rootView, id);
    if (userProfileNavHostFragment == null) {
      break missingId;
    }

      // The root must be a FrameLayout, or this cast throws a ClassCastException.
      return new ActivityUserProfileBinding((FrameLayout) rootView, userProfileNavHostFragment);
    }
    // With a single lookup, id here is always R.id.userProfileNavHostFragment.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
