/*
 * Binds an unpaid order screen with approver details: a PrimaryButtonView, two LinearLayout
 * sections, an ImageView, a ToolbarView and five TextViews under a LinearLayout root. Both inflate
 * overloads hand the inflated root to bind, which resolves ten IDs in sequence. The first missing
 * ID stops the sequence and is named in the thrown exception. getRoot and every field refer to the
 * same view tree, fixed at construction.
 */
package com.weldalia.elrotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.core.view.PrimaryButtonView;
import com.galvara.core.view.ToolbarView;
import com.weldalia.elrotra.R;

/** View binding of layout fragment_order_unpaid_pharma_activity (written by hand, like the generated ones). */
public final class FragmentOrderUnpaidPharmaActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PrimaryButtonView primaryButton;

  @NonNull
  public final LinearLayout layoutItems;

  @NonNull
  public final LinearLayout layoutSummary;

  /**
   * Bound from R.id.img_approver.
   */
  @NonNull
  public final ImageView imgApprover;

  /**
   * Typed as ToolbarView and bound from R.id.img_close.
   */
  @NonNull
  public final ToolbarView imgClose;

  @NonNull
  public final TextView textApproverName;

  @NonNull
  public final TextView textCreateDate;

  @NonNull
  public final TextView textExpireDate;

  @NonNull
  public final TextView textOrderCount;

  @NonNull
  public final TextView textOrderId;

  /**
   * Takes eleven parameters, five of them TextView. bind passes them in field order, and
   * reordering either side without the other binds views to the wrong fields with no compile
   * error.
   */
  public FragmentOrderUnpaidPharmaActivityBinding(@NonNull LinearLayout rootView, @NonNull PrimaryButtonView primaryButton, @NonNull LinearLayout layoutItems, @NonNull LinearLayout layoutSummary, @NonNull ImageView imgApprover, @NonNull ToolbarView imgClose, @NonNull TextView textApproverName, @NonNull TextView textCreateDate, @NonNull TextView textExpireDate, @NonNull TextView textOrderCount, @NonNull TextView textOrderId) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.layoutItems = layoutItems;
    this.layoutSummary = layoutSummary;
    this.imgApprover = imgApprover;
    this.imgClose = imgClose;
    this.textApproverName = textApproverName;
    this.textCreateDate = textCreateDate;
    this.textExpireDate = textExpireDate;
    this.textOrderCount = textOrderCount;
    this.textOrderId = textOrderId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderUnpaidPharmaActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the view is added to parent through addView after inflation, so
   * parent must not be null in that case.
   */
  @NonNull
  public static FragmentOrderUnpaidPharmaActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root even when attaching; letting the inflater
    // attach would return parent instead.
    View root = inflater.inflate(R.layout.fragment_order_unpaid_pharma_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderUnpaidPharmaActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from primary_button first to text_order_id last. For example, if only
    // text_expire_date is absent, seven lookups succeed and that ID is reported.
    missingId: {
      id = R.id.primary_button;
      PrimaryButtonView primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.layout_items;
      LinearLayout layoutItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutItems == null) {
        break missingId;
      }

      id = R.id.layout_summary;
      LinearLayout layoutSummary = ViewBindings.findChildViewById(rootView, id);
      if (layoutSummary == null) {
        break missingId;
      }

      id = R.id.img_approver;
      ImageView imgApprover = ViewBindings.findChildViewById(rootView, id);
      if (imgApprover == null) {
        break missingId;
      }

      id = R.id.img_close;
      ToolbarView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.text_approver_name;
      TextView textApproverName = ViewBindings.findChildViewById(rootView, id);
      if (textApproverName == null) {
        break missingId;
      }

      id = R.id.text_create_date;
      TextView textCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (textCreateDate == null) {
        break missingId;
      }

      id = R.id.text_expire_date;
      TextView textExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (textExpireDate == null) {
        break missingId;
      }

      id = R.id.text_order_count;
      TextView textOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (textOrderCount == null) {
        break missingId;
      }

      id = R.id.text_order_id;
      TextView textOrderId = ViewBindings.findChildViewById(rootView, id);
      if (textOrderId == null) {
        break missingId;
      }

      // Reached only when all ten views were found. Throws ClassCastException if the root is not a
      // LinearLayout.
      return new FragmentOrderUnpaidPharmaActivityBinding((LinearLayout) rootView, primaryButton, layoutItems, layoutSummary, imgApprover, imgClose, textApproverName, textCreateDate, textExpireDate, textOrderCount, textOrderId);
    }
    // id still holds the lookup that failed, and it gives the resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
