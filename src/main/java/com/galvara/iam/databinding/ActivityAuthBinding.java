// Written by hand in the form of a generated view binding for layout activity_auth.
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

public final class ActivityAuthBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The fragment container found under R.id.authNavHostFragment. Callers reach the hosted
   * fragments through it.
   */
  @NonNull
  public final FragmentContainerView authNavHostFragment;

  /**
   * Stores both views unchecked. The lookup and the missing-view error live in bind.
   */
  public ActivityAuthBinding(@NonNull FrameLayout rootView, @NonNull FragmentContainerView authNavHostFragment) {
    this.rootView = rootView;
    this.authNavHostFragment = authNavHostFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The view is added to it below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a view with id R.id.authNavHostFragment below the root. If it is absent, bind throws
   * a NullPointerException naming that id.
   */
  @NonNull
  public static ActivityAuthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
    id = R.id.authNavHostFragment;
    FragmentContainerView authNavHostFragment = ViewBindings.findChildViewById(rootView, id);
    if (authNavHostFragment == null) {
      break missingId;
    }

      // Reached only after the container was found. A root that is not a FrameLayout throws a
      // ClassCastException here.
      return new ActivityAuthBinding((FrameLayout) rootView, authNavHostFragment);
    }
    // id can only hold R.id.authNavHostFragment at this point, since it is the sole lookup.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
