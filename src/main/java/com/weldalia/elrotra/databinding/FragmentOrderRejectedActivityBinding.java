/*
 * Binds the rejected-order screen: two LinearLayout sections, a ToolbarView and three TextViews
 * inside a LinearLayout root. The inflate overloads create the tree from the layout resource and
 * pass it on. bind looks up the six children and breaks out to a single error path on the first
 * null; otherwise it returns a binding whose final fields hold those views. No field is static, so
 * instances share no state.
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
import com.galvara.core.view.ToolbarView;
import com.weldalia.elrotra.R;

/** View binding of layout fragment_order_rejected_activity (written by hand, like the generated ones). */
public final class FragmentOrderRejectedActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout orderItemList;

  @NonNull
  public final LinearLayout paymentSummary;

  /**
   * Typed as ToolbarView and bound from R.id.rejected_order_dialog.
   */
  @NonNull
  public final ToolbarView rejectedOrderDialog;

  @NonNull
  public final TextView rejectedOrderItemNumber;

  @NonNull
  public final TextView rejectedOrderReason;

  @NonNull
  public final TextView rejectedOrderReferenceNumber;

  /**
   * Assigns the fields directly without checking the arguments. Instances built through bind have
   * every field set to a view that was found.
   */
  public FragmentOrderRejectedActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout orderItemList, @NonNull LinearLayout paymentSummary, @NonNull ToolbarView rejectedOrderDialog, @NonNull TextView rejectedOrderItemNumber, @NonNull TextView rejectedOrderReason, @NonNull TextView rejectedOrderReferenceNumber) {
    this.rootView = rootView;
    this.orderItemList = orderItemList;
    this.paymentSummary = paymentSummary;
    this.rejectedOrderDialog = rejectedOrderDialog;
    this.rejectedOrderItemNumber = rejectedOrderItemNumber;
    this.rejectedOrderReason = rejectedOrderReason;
    this.rejectedOrderReferenceNumber = rejectedOrderReferenceNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderRejectedActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attachment, so the returned root
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderRejectedActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false whatever attachToParent is, so inflate returns the layout's own
    // root rather than the parent; bind needs that root.
    View root = inflater.inflate(R.layout.fragment_order_rejected_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderRejectedActivityBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block lands at the error path with id set to the failing lookup.
    // For example, if rejected_order_reason is absent, the first four lookups succeed and that ID
    // is reported.
    missingId: {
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

      id = R.id.rejected_order_dialog;
      ToolbarView rejectedOrderDialog = ViewBindings.findChildViewById(rootView, id);
      if (rejectedOrderDialog == null) {
        break missingId;
      }

      id = R.id.rejected_order_item_number;
      TextView rejectedOrderItemNumber = ViewBindings.findChildViewById(rootView, id);
      if (rejectedOrderItemNumber == null) {
        break missingId;
      }

      id = R.id.rejected_order_reason;
      TextView rejectedOrderReason = ViewBindings.findChildViewById(rootView, id);
      if (rejectedOrderReason == null) {
        break missingId;
      }

      id = R.id.rejected_order_reference_number;
      TextView rejectedOrderReferenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (rejectedOrderReferenceNumber == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a LinearLayout.
      return new FragmentOrderRejectedActivityBinding((LinearLayout) rootView, orderItemList, paymentSummary, rejectedOrderDialog, rejectedOrderItemNumber, rejectedOrderReason, rejectedOrderReferenceNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
