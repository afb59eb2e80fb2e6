// Written by hand in the form of a generated view binding for layout fragment_delivery_address.
package com.galvara.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.payment.R;

/**
 * Binds the two views of the delivery address layout, an add button and the address list, so a
 * screen can wire both after one inflate.
 */
public final class FragmentDeliveryAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addAddressButton;

  @NonNull
  public final RecyclerView addressRecyclerView;

  /**
   * Views are stored as passed; the non-null guarantee comes from bind, not from this constructor.
   */
  public FragmentDeliveryAddressBinding(@NonNull LinearLayout rootView, @NonNull Button addAddressButton, @NonNull RecyclerView addressRecyclerView) {
    this.rootView = rootView;
    this.addAddressButton = addAddressButton;
    this.addressRecyclerView = addressRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root afterwards only on request; attachToParent true
    // with a null parent is not allowed, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_delivery_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryAddressBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for every failed lookup; id is updated before each lookup
    // so the error names the right view.
    missingId: {
      id = R.id.addAddressButton;
      Button addAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (addAddressButton == null) {
        break missingId;
      }

      // Example: when addAddressButton was found but this lookup returns null, the break leaves id
      // at R.id.addressRecyclerView and the message names it.
      id = R.id.addressRecyclerView;
      RecyclerView addressRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addressRecyclerView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new FragmentDeliveryAddressBinding((LinearLayout) rootView, addAddressButton, addressRecyclerView);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
