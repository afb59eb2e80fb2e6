/*
 * Binds the paid-order screen: three LinearLayout sections, a DeliveryStepperView, a ToolbarView
 * and seven TextViews under a LinearLayout root. The inflate overloads inflate the layout and
 * optionally attach it, then defer to bind. bind resolves twelve IDs in sequence and either
 * returns a binding holding them all or throws, naming the first that is missing. The fields are
 * public and final, so callers reach the views directly for the lifetime of the binding.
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
import com.galvara.core.view.DeliveryStepperView;
import com.galvara.core.view.ToolbarView;
import com.weldalia.elrotra.R;

/** View binding of layout paid_order (written by hand, like the generated ones). */
public final class FragmentPaidOrderActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutCourier;

  @NonNull
  public final LinearLayout layoutOrderItems;

  @NonNull
  public final LinearLayout layoutSummary;

  /**
   * Typed as DeliveryStepperView and bound from R.id.view_delivery_status.
   */
  @NonNull
  public final DeliveryStepperView viewDeliveryStatus;

  /**
   * Typed as ToolbarView and bound from R.id.button_back.
   */
  @NonNull
  public final ToolbarView buttonBack;

  @NonNull
  public final TextView textCourierName;

  @NonNull
  public final TextView textItemCount;

  @NonNull
  public final TextView textOrderRef;

  @NonNull
  public final TextView textPurchasedAt;

  @NonNull
  public final TextView textReceiverAddress;

  @NonNull
  public final TextView textReceiverName;

  @NonNull
  public final TextView textReceiverPhone;

  /**
   * Takes thirteen parameters, the root plus twelve children. Seven share the TextView type, so
   * passing them out of order still compiles but binds the wrong views.
   */
  public FragmentPaidOrderActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutCourier, @NonNull LinearLayout layoutOrderItems, @NonNull LinearLayout layoutSummary, @NonNull DeliveryStepperView viewDeliveryStatus, @NonNull ToolbarView buttonBack, @NonNull TextView textCourierName, @NonNull TextView textItemCount, @NonNull TextView textOrderRef, @NonNull TextView textPurchasedAt, @NonNull TextView textReceiverAddress, @NonNull TextView textReceiverName, @NonNull TextView textReceiverPhone) {
    this.rootView = rootView;
    this.layoutCourier = layoutCourier;
    this.layoutOrderItems = layoutOrderItems;
    this.layoutSummary = layoutSummary;
    this.viewDeliveryStatus = viewDeliveryStatus;
    this.buttonBack = buttonBack;
    this.textCourierName = textCourierName;
    this.textItemCount = textItemCount;
    this.textOrderRef = textOrderRef;
    this.textPurchasedAt = textPurchasedAt;
    this.textReceiverAddress = textReceiverAddress;
    this.textReceiverName = textReceiverName;
    this.textReceiverPhone = textReceiverPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached tree. With no parent, the layout params on the root in XML are not
   * generated.
   */
  @NonNull
  public static FragmentPaidOrderActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params, then attaches through addView only when
   * attachToParent is true; in that case parent must not be null.
   */
  @NonNull
  public static FragmentPaidOrderActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the returned view is this layout's root rather than parent, which bind
    // needs in order to cast it.
    View root = inflater.inflate(R.layout.paid_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaidOrderActivityBinding bind(@NonNull View rootView) {
    int id;
    // Twelve lookups run in order from layout_courier to text_receiver_phone, and the first null
    // breaks out with id still set to that ID. For example, a layout lacking text_order_ref passes
    // seven lookups and reports that ID.
    missingId: {
      id = R.id.layout_courier;
      LinearLayout layoutCourier = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourier == null) {
        break missingId;
      }

      id = R.id.layout_order_items;
      LinearLayout layoutOrderItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderItems == null) {
        break missingId;
      }

      id = R.id.layout_summary;
      LinearLayout layoutSummary = ViewBindings.findChildViewById(rootView, id);
      if (layoutSummary == null) {
        break missingId;
      }

      id = R.id.view_delivery_status;
      DeliveryStepperView viewDeliveryStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewDeliveryStatus == null) {
        break missingId;
      }

      id = R.id.button_back;
      ToolbarView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.text_courier_name;
      TextView textCourierName = ViewBindings.findChildViewById(rootView, id);
      if (textCourierName == null) {
        break missingId;
      }

      id = R.id.text_item_count;
      TextView textItemCount = ViewBindings.findChildViewById(rootView, id);
      if (textItemCount == null) {
        break missingId;
      }

      id = R.id.text_order_ref;
      TextView textOrderRef = ViewBindings.findChildViewById(rootView, id);
      if (textOrderRef == null) {
        break missingId;
      }

      id = R.id.text_purchased_at;
      TextView textPurchasedAt = ViewBindings.findChildViewById(rootView, id);
      if (textPurchasedAt == null) {
        break missingId;
      }

      id = R.id.text_receiver_address;
      TextView textReceiverAddress = ViewBindings.findChildViewById(rootView, id);
      if (textReceiverAddress == null) {
        break missingId;
      }

      id = R.id.text_receiver_name;
      TextView textReceiverName = ViewBindings.findChildViewById(rootView, id);
      if (textReceiverName == null) {
        break missingId;
      }

      id = R.id.text_receiver_phone;
      TextView textReceiverPhone = ViewBindings.findChildViewById(rootView, id);
      if (textReceiverPhone == null) {
        break missingId;
      }

      // Every lookup succeeded at this point. The cast needs the root to be a LinearLayout and
      // throws ClassCastException otherwise.
      return new FragmentPaidOrderActivityBinding((LinearLayout) rootView, layoutCourier, layoutOrderItems, layoutSummary, viewDeliveryStatus, buttonBack, textCourierName, textItemCount, textOrderRef, textPurchasedAt, textReceiverAddress, textReceiverName, textReceiverPhone);
    }
    // Resolves the failing id to its full resource name, so the message identifies the exact view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here means the layout and this binding disagree on IDs, not that a
    // null reference was passed in.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
