// Written by hand in the form of a generated view binding for layout activity_manage_delivery_address.
package com.galvara.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.payment.R;

/**
 * Wraps an inflated activity_manage_delivery_address tree whose FrameLayout root holds a single
 * FragmentContainerView. inflate delegates to bind, which looks up that container by id and throws
 * with its resource name if it is missing.
 */
public final class ActivityManageDeliveryAddressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerManageDeliveryAddress;

  /**
   * Stores the root and the container without checks. Only bind confirms the container exists.
   */
  public ActivityManageDeliveryAddressBinding(@NonNull FrameLayout rootView, @NonNull FragmentContainerView fragmentContainerManageDeliveryAddress) {
    this.rootView = rootView;
    this.fragmentContainerManageDeliveryAddress = fragmentContainerManageDeliveryAddress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams here. Attaching is done separately so that
    // bind receives the layout root.
    View root = inflater.inflate(R.layout.activity_manage_delivery_address, parent, false);
    // If this is true, parent must be non-null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageDeliveryAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout id uses underscores and maps to the camel-case field
      // fragmentContainerManageDeliveryAddress. A missing container breaks out with this id.
      id = R.id.fragment_container_manage_delivery_address;
      FragmentContainerView fragmentContainerManageDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerManageDeliveryAddress == null) {
        break missingId;
      }

      // The cast expects the layout root to be a FrameLayout. Another root type throws
      // ClassCastException.
      return new ActivityManageDeliveryAddressBinding((FrameLayout) rootView, fragmentContainerManageDeliveryAddress);
    }
    // Resolves the missing id to its resource name for the exception message.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
