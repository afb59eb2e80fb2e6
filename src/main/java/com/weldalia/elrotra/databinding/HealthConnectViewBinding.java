/*
 * Binds the layout R.layout.health_connect_view, whose FrameLayout root holds a child FrameLayout
 * with id fragment_container. inflate builds the tree and bind finds that child, wrapping both
 * views in the binding. If the child is absent, bind throws a NullPointerException naming the id.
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

/** View binding of layout health_connect_view, the Health Connect screen's fragment host (written by hand, like the generated ones). */
public final class HealthConnectViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Separate from rootView. findChildViewById searches below the root, so the root carrying this
   * id would not satisfy the lookup.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  public HealthConnectViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthConnectViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthConnectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the returned view is the layout's root. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.health_connect_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthConnectViewBinding bind(@NonNull View rootView) {
    int id = R.id.fragment_container;
    FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
    if (fragmentContainer != null) {
      // The cast throws ClassCastException if the root handed to bind is not a FrameLayout.
      return new HealthConnectViewBinding((FrameLayout) rootView, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
