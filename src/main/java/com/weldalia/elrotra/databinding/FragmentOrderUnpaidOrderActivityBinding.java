/*
 * Binds the unpaid-order screen: a PrimaryButtonView, two LinearLayout sections, a ToolbarView and
 * four TextViews under a LinearLayout root. bind is the single place where the views are located;
 * the inflate overloads only build or attach the tree before calling it. bind checks the eight IDs
 * in the order the fields are declared and throws for the first that cannot be found, so a binding
 * it returns has all eight set.
 */
package com.weldalia.elrotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.core.view.PrimaryButtonView;
import com.galvara.core.view.ToolbarView;
import com.weldalia.elrotra.R;

/** View binding of layout fragment_order_unpaid_order_activity (written by hand, like the generated ones). */
public final class FragmentOrderUnpaidOrderActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as PrimaryButtonView and bound from R.id.pay_now_button.
   */
  @NonNull
  public final PrimaryButtonView payNowButton;

  @NonNull
  public final LinearLayout orderItemList;

  @NonNull
  public final LinearLayout paymentSummary;

  /**
   * Typed as ToolbarView and bound from R.id.unpaid_order_dialog.
   */
  @NonNull
  public final ToolbarView unpaidOrderDialog;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final TextView orderExpiredDate;

  @NonNull
  public final TextView orderList;

  @NonNull
  public final TextView orderReference;

  /**
   * Being public, it can be called with any views; only bind checks them against the layout.
   */
  public FragmentOrderUnpaidOrderActivityBinding(@NonNull LinearLayout rootView, @NonNull PrimaryButtonView payNowButton, @NonNull LinearLayout orderItemList, @NonNull LinearLayout paymentSummary, @NonNull ToolbarView unpaidOrderDialog, @NonNull TextView orderDate, @NonNull TextView orderExpiredDate, @NonNull TextView orderList, @NonNull TextView orderReference) {
    this.rootView = rootView;
    this.payNowButton = payNowButton;
    this.orderItemList = orderItemList;
    this.paymentSummary = paymentSummary;
    this.unpaidOrderDialog = unpaidOrderDialog;
    this.orderDate = orderDate;
    this.orderExpiredDate = orderExpiredDate;
    this.orderList = orderList;
    this.orderReference = orderReference;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderUnpaidOrderActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the layout's root are not applied when it is
    // inflated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderUnpaidOrderActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps inflate returning the layout's root instead of parent, and that root is
    // what bind and getRoot must receive.
    View root = inflater.inflate(R.layout.fragment_order_unpaid_order_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderUnpaidOrderActivityBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null jumps past the remaining ones to the resource-name lookup
    // below, leaving id at the failing ID.
    missingId: {
      id = R.id.pay_now_button;
      PrimaryButtonView payNowButton = ViewBindings.findChildViewById(rootView, id);
      if (payNowButton == null) {
        break missingId;
      }

      id = R.id.order_item_list;
      LinearLayout orderItemList = ViewBindings.findChildViewById(rootView, id);
      if (orderItemList == null) {
        break missingId;
      }

      id = R.id.payment_summary;
      LinearLayout paymentSummary = ViewBindings.findChildViewById(rootView, id);
      if (paymentSummary == null) {
        break missingId;
      }

      id = R.id.unpaid_order_dialog;
      ToolbarView unpaidOrderDialog = ViewBindings.findChildViewById(rootView, id);
      if (unpaidOrderDialog == null) {
        break missingId;
      }

      id = R.id.order_date;
      TextView orderDate = ViewBindings.findChildViewById(rootView, id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.order_expired_date;
      TextView orderExpiredDate = ViewBindings.findChildViewById(rootView, id);
      if (orderExpiredDate == null) {
        break missingId;
      }

      id = R.id.order_list;
      TextView orderList = ViewBindings.findChildViewById(rootView, id);
      if (orderList == null) {
        break missingId;
      }

      id = R.id.order_reference;
      TextView orderReference = ViewBindings.findChildViewById(rootView, id);
      if (orderReference == null) {
        break missingId;
      }

      // All eight views are present at this point. The cast needs the root itself to be a
      // LinearLayout.
      return new FragmentOrderUnpaidOrderActivityBinding((LinearLayout) rootView, payNowButton, orderItemList, paymentSummary, unpaidOrderDialog, orderDate, orderExpiredDate, orderList, orderReference);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast with the name from the previous line, so a layout change that drops or renames
    // one of these IDs shows up at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
