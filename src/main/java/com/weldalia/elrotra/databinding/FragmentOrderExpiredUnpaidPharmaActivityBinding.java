/*
 * Binds an order detail layout that adds an approver image and name to the order fields: two
 * LinearLayout containers, an ImageView, a ToolbarView and five TextViews beneath a LinearLayout
 * root. inflate builds the view tree and forwards it to bind. bind resolves all nine children one
 * by one and either builds the binding or throws, naming the first absent ID. The fields are
 * final, so each instance describes one view tree for its whole life.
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
import com.galvara.core.view.ToolbarView;
import com.weldalia.elrotra.R;

/** View binding of layout frag_expired_unpaid_pharma_activity (written by hand, like the generated ones). */
public final class FragmentOrderExpiredUnpaidPharmaActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final LinearLayout summaryContainer;

  /**
   * Bound from R.id.approver_image.
   */
  @NonNull
  public final ImageView approverImage;

  @NonNull
  public final ToolbarView close;

  @NonNull
  public final TextView approverName;

  @NonNull
  public final TextView listCount;

  @NonNull
  public final TextView orderCreate;

  @NonNull
  public final TextView orderExpire;

  @NonNull
  public final TextView orderNumber;

  /**
   * The argument order must match the order in which bind passes the views. Several parameters
   * share a type, so a swap still compiles silently.
   */
  public FragmentOrderExpiredUnpaidPharmaActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemContainer, @NonNull LinearLayout summaryContainer, @NonNull ImageView approverImage, @NonNull ToolbarView close, @NonNull TextView approverName, @NonNull TextView listCount, @NonNull TextView orderCreate, @NonNull TextView orderExpire, @NonNull TextView orderNumber) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.summaryContainer = summaryContainer;
    this.approverImage = approverImage;
    this.close = close;
    this.approverName = approverName;
    this.listCount = listCount;
    this.orderCreate = orderCreate;
    this.orderExpire = orderExpire;
    this.orderNumber = orderNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderExpiredUnpaidPharmaActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderExpiredUnpaidPharmaActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false even when attachToParent is true, so the view goes through
    // parent.addView below; the parent is still used for layout params.
    View root = inflater.inflate(R.layout.frag_expired_unpaid_pharma_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderExpiredUnpaidPharmaActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first and then looks it up. A null result breaks out of the block,
    // skipping every later lookup and the constructor.
    missingId: {
      id = R.id.item_container;
      LinearLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.summary_container;
      LinearLayout summaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (summaryContainer == null) {
        break missingId;
      }

      // The image view is required: a layout without approver_image cannot be bound, even if
      // everything else is present.
      id = R.id.approver_image;
      ImageView approverImage = ViewBindings.findChildViewById(rootView, id);
      if (approverImage == null) {
        break missingId;
      }

      id = R.id.close;
      ToolbarView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.approver_name;
      TextView approverName = ViewBindings.findChildViewById(rootView, id);
      if (approverName == null) {
        break missingId;
      }

      id = R.id.list_count;
      TextView listCount = ViewBindings.findChildViewById(rootView, id);
      if (listCount == null) {
        break missingId;
      }

      id = R.id.order_create;
      TextView orderCreate = ViewBindings.findChildViewById(rootView, id);
      if (orderCreate == null) {
        break missingId;
      }

      id = R.id.order_expire;
      TextView orderExpire = ViewBindings.findChildViewById(rootView, id);
      if (orderExpire == null) {
        break missingId;
      }

      id = R.id.order_number;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      // Requires a LinearLayout root; the cast throws ClassCastException otherwise.
      return new FragmentOrderExpiredUnpaidPharmaActivityBinding((LinearLayout) rootView, itemContainer, summaryContainer, approverImage, close, approverName, listCount, orderCreate, orderExpire, orderNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
