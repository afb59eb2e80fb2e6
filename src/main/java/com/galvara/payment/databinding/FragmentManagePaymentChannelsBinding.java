// Written by hand in the form of a generated view binding for layout fragment_manage_payment_channels.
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
import com.galvara.core.view.SecondaryButtonView;
import com.galvara.core.view.ToolbarView;
import com.galvara.payment.R;

/**
 * Binds the add card button, card list and toolbar of the manage payment channels layout, so a
 * screen can fill the list and respond to the button.
 */
public final class FragmentManagePaymentChannelsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnAddNewCard is filled from the btn_add_new_card id and recyclerView from rc_cards; the
   * toolbar id matches its field name.
   */
  @NonNull
  public final SecondaryButtonView btnAddNewCard;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarView toolbar;

  /**
   * Each parameter has a different view type, so a misordered call would not compile; the views
   * themselves are not checked here.
   */
  public FragmentManagePaymentChannelsBinding(@NonNull LinearLayout rootView, @NonNull SecondaryButtonView btnAddNewCard, @NonNull RecyclerView recyclerView, @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.btnAddNewCard = btnAddNewCard;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManagePaymentChannelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManagePaymentChannelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root get layout params from it; the manual add
    // below then needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_manage_payment_channels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManagePaymentChannelsBinding bind(@NonNull View rootView) {
    int id;
    // id holds the current lookup's resource id, so a break reports the first missing view; e.g. a
    // layout with btn_add_new_card but no rc_cards throws naming rc_cards, and the toolbar is not
    // looked up.
    missingId: {
      id = R.id.btn_add_new_card;
      SecondaryButtonView btnAddNewCard = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewCard == null) {
        break missingId;
      }

      id = R.id.rc_cards;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout.
      return new FragmentManagePaymentChannelsBinding((LinearLayout) rootView, btnAddNewCard, recyclerView, toolbar);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
