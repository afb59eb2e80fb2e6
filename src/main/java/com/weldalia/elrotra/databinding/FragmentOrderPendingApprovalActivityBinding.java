/*
 * Binds the pending-approval order screen: a SecondaryButtonView, two LinearLayout sections, a
 * ToolbarView and two TextViews under a LinearLayout root. Creation always ends in bind, which
 * walks the six required IDs in a fixed order and builds the binding only when none is missing.
 * Callers read the views through the public final fields, and getRoot returns the top view of the
 * tree.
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
import com.galvara.core.view.SecondaryButtonView;
import com.galvara.core.view.ToolbarView;
import com.weldalia.elrotra.R;

/** View binding of layout fragment_order_pending_approval_activity (written by hand, like the generated ones). */
public final class FragmentOrderPendingApprovalActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as SecondaryButtonView and bound from R.id.submit_order_button.
   */
  @NonNull
  public final SecondaryButtonView submitOrderButton;

  @NonNull
  public final LinearLayout orderItemList;

  @NonNull
  public final LinearLayout paymentSummary;

  /**
   * Typed as ToolbarView and bound from R.id.pending_approval_dialog.
   */
  @NonNull
  public final ToolbarView pendingApprovalDialog;

  @NonNull
  public final TextView approvalOrderList;

  @NonNull
  public final TextView approvalReferenceNumber;

  public FragmentOrderPendingApprovalActivityBinding(@NonNull LinearLayout rootView, @NonNull SecondaryButtonView submitOrderButton, @NonNull LinearLayout orderItemList, @NonNull LinearLayout paymentSummary, @NonNull ToolbarView pendingApprovalDialog, @NonNull TextView approvalOrderList, @NonNull TextView approvalReferenceNumber) {
    this.rootView = rootView;
    this.submitOrderButton = submitOrderButton;
    this.orderItemList = orderItemList;
    this.paymentSummary = paymentSummary;
    this.pendingApprovalDialog = pendingApprovalDialog;
    this.approvalOrderList = approvalOrderList;
    this.approvalReferenceNumber = approvalReferenceNumber;
  }

  /**
   * Returns the LinearLayout root that inflate created or that was passed to bind, as the
   * ViewBinding interface requires.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderPendingApprovalActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is added at the end of parent's children through
   * addView, so parent must then be non-null.
   */
  @NonNull
  public static FragmentOrderPendingApprovalActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_pending_approval_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderPendingApprovalActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // submit_order_button is looked up first, so it is the ID reported when it and later views
      // are all missing.
      id = R.id.submit_order_button;
      SecondaryButtonView submitOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (submitOrderButton == null) {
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

      id = R.id.pending_approval_dialog;
      ToolbarView pendingApprovalDialog = ViewBindings.findChildViewById(rootView, id);
      if (pendingApprovalDialog == null) {
        break missingId;
      }

      id = R.id.approval_order_list;
      TextView approvalOrderList = ViewBindings.findChildViewById(rootView, id);
      if (approvalOrderList == null) {
        break missingId;
      }

      id = R.id.approval_reference_number;
      TextView approvalReferenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (approvalReferenceNumber == null) {
        break missingId;
      }

      // Reached only after all six lookups returned views. The root must be a LinearLayout for the
      // cast to succeed.
      return new FragmentOrderPendingApprovalActivityBinding((LinearLayout) rootView, submitOrderButton, orderItemList, paymentSummary, pendingApprovalDialog, approvalOrderList, approvalReferenceNumber);
    }
    // Converts the last attempted id into its resource name; this is the ID whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
