// Written by hand in the form of a generated view binding for layout fragment_delivery_service_list.
package com.galvara.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.core.view.ToolbarView;
import com.galvara.payment.R;

/**
 * Binds the list and toolbar of the delivery service list layout, so the screen can attach an
 * adapter and set up the toolbar without its own lookups.
 */
public final class FragmentDeliveryServiceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ToolbarView toolbar;

  /**
   * Takes already-found views; nothing here checks for null, so callers outside bind must pass
   * views that exist.
   */
  public FragmentDeliveryServiceListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView listView, @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.listView = listView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryServiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryServiceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root parent-based layout params
    // while leaving attachment to the flag below.
    View root = inflater.inflate(R.layout.fragment_delivery_service_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryServiceListBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so on a break it identifies the missing view; e.g. a layout
    // with R.id.list but no R.id.toolbar yields a message naming toolbar.
    missingId: {
      // listView is filled from the id named list.
      id = R.id.list;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Requires the inflated root to be a LinearLayout.
      return new FragmentDeliveryServiceListBinding((LinearLayout) rootView, listView, toolbar);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
