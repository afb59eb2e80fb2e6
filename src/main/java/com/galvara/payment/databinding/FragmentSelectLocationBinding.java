// Written by hand in the form of a generated view binding for layout fragment_select_location.
package com.galvara.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.core.view.PrimaryButtonView;
import com.galvara.core.view.SearchToolbarView;
import com.galvara.payment.R;

/**
 * Binds layout fragment_select_location, whose root is a ConstraintLayout, to five required views:
 * a confirm button, a locate button, a progress bar, a search toolbar and a no-address text.
 */
public final class FragmentSelectLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PrimaryButtonView confirmButton;

  @NonNull
  public final ImageView locateMeButton;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final SearchToolbarView searchToolbar;

  @NonNull
  public final AppCompatTextView tvNoAddressInfo;

  /**
   * Stores the five views in the order bind passes them; no checks happen here.
   */
  public FragmentSelectLocationBinding(@NonNull ConstraintLayout rootView, @NonNull PrimaryButtonView confirmButton, @NonNull ImageView locateMeButton, @NonNull ProgressBar loadingView, @NonNull SearchToolbarView searchToolbar, @NonNull AppCompatTextView tvNoAddressInfo) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.locateMeButton = locateMeButton;
    this.loadingView = loadingView;
    this.searchToolbar = searchToolbar;
    this.tvNoAddressInfo = tvNoAddressInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached below only on request, so bind gets this layout's
    // root.
    View root = inflater.inflate(R.layout.fragment_select_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The confirmButton field is read from the view with id map; the lookup casts on assignment,
      // so that view must be a PrimaryButtonView.
      id = R.id.map;
      PrimaryButtonView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // Ids here use snake_case, so a missing view is reported in that form, e.g.
      // package:id/pin_locate_me, not by the field name locateMeButton.
      id = R.id.pin_locate_me;
      ImageView locateMeButton = ViewBindings.findChildViewById(rootView, id);
      if (locateMeButton == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Lookups run map, pin_locate_me, loading_view, pin_map_search_toolbar, tv_no_address_info;
      // if loading_view and tv_no_address_info are both absent, only loading_view is reported
      // because the search stops at the first null.
      id = R.id.pin_map_search_toolbar;
      SearchToolbarView searchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbar == null) {
        break missingId;
      }

      id = R.id.tv_no_address_info;
      AppCompatTextView tvNoAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAddressInfo == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all five lookups succeed.
      return new FragmentSelectLocationBinding((ConstraintLayout) rootView, confirmButton, locateMeButton, loadingView, searchToolbar, tvNoAddressInfo);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
