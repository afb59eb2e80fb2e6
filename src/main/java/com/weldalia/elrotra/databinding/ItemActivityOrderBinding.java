/*
 * Binds one order row, R.layout.item_activity_order. inflate builds the row, and bind fetches
 * eight children through eight nested null checks: the order number, a status badge with an icon
 * and text, an image RecyclerView, and the amount, date and price texts. Each level runs only if
 * the view before it was found, so the first missing view stops the chain. That view's id is then
 * used in the NullPointerException message. The root must be a LinearLayout for the cast in the
 * innermost branch.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weldalia.elrotra.R;

/** View binding of layout item_activity_order, an order row of the activities list (written by hand, like the generated ones). */
public final class ItemActivityOrderBinding implements ViewBinding {
  /**
   * The row's root returned by getRoot, cast from the view passed to bind.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView orderNumberText;

  @NonNull
  public final LinearLayout orderStatusBadge;

  @NonNull
  public final ImageView orderStatusIcon;

  @NonNull
  public final TextView orderStatusText;

  /**
   * A list nested inside the row. A RecyclerView shows nothing until it has an adapter and a
   * layout manager, and this class sets neither.
   */
  @NonNull
  public final RecyclerView orderImageList;

  @NonNull
  public final TextView itemAmountText;

  @NonNull
  public final TextView orderDateText;

  @NonNull
  public final TextView orderPriceText;

  /**
   * Keeps the views as given without checking them. bind is what guarantees that each argument was
   * found under the row's root.
   */
  public ItemActivityOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView orderNumberText,
      @NonNull LinearLayout orderStatusBadge, @NonNull ImageView orderStatusIcon,
      @NonNull TextView orderStatusText, @NonNull RecyclerView orderImageList,
      @NonNull TextView itemAmountText, @NonNull TextView orderDateText,
      @NonNull TextView orderPriceText) {
    this.rootView = rootView;
    this.orderNumberText = orderNumberText;
    this.orderStatusBadge = orderStatusBadge;
    this.orderStatusIcon = orderStatusIcon;
    this.orderStatusText = orderStatusText;
    this.orderImageList = orderImageList;
    this.itemAmountText = itemAmountText;
    this.orderDateText = orderDateText;
    this.orderPriceText = orderPriceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  /**
   * For a list row, the list can be passed as parent with attachToParent false. The row then gets
   * layout params suited to that parent while the list itself decides when to attach it.
   */
  @NonNull
  public static ItemActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false so the inflater returns the row root; any attaching happens through
    // addView below.
    View root = inflater.inflate(R.layout.item_activity_order, parent, false);
    // Requires a non-null parent when true; a null parent makes addView fail.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityOrderBinding bind(@NonNull View rootView) {
    // id starts at the first view's id and is updated before each deeper lookup, so it names the
    // view whose lookup returned null.
    int id = R.id.order_number_text;
    TextView orderNumberText = ViewBindings.findChildViewById(rootView, id);
    if (orderNumberText != null) {
      id = R.id.order_status_badge;
      LinearLayout orderStatusBadge = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusBadge != null) {
        id = R.id.order_status_icon;
        ImageView orderStatusIcon = ViewBindings.findChildViewById(rootView, id);
        if (orderStatusIcon != null) {
          id = R.id.order_status_text;
          TextView orderStatusText = ViewBindings.findChildViewById(rootView, id);
          if (orderStatusText != null) {
            id = R.id.order_image_list;
            RecyclerView orderImageList = ViewBindings.findChildViewById(rootView, id);
            if (orderImageList != null) {
              id = R.id.item_amount_text;
              TextView itemAmountText = ViewBindings.findChildViewById(rootView, id);
              if (itemAmountText != null) {
                id = R.id.order_date_text;
                TextView orderDateText = ViewBindings.findChildViewById(rootView, id);
                if (orderDateText != null) {
                  id = R.id.order_price_text;
                  TextView orderPriceText = ViewBindings.findChildViewById(rootView, id);
                  if (orderPriceText != null) {
                    // Reached only when all eight lookups succeeded. The cast throws
                    // ClassCastException if the root is not a LinearLayout.
                    return new ItemActivityOrderBinding((LinearLayout) rootView, orderNumberText,
                        orderStatusBadge, orderStatusIcon, orderStatusText, orderImageList,
                        itemAmountText, orderDateText, orderPriceText);
                  }
                }
              }
            }
          }
        }
      }
    }
    // Turns the failing id into its resource name so the message names the missing view, for
    // example package:id/order_price_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
