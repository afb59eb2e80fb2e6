// Generated-style view binding for res/layout/fragment_search_not_found_with_filter.xml, written by hand.
package com.galvara.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.search.R;

/**
 * Holds two alternative sets of views over a LinearLayout root. bind fills the retry button, the
 * brand and filter texts and the price-range flipper from layout
 * fragment_search_not_found_with_filter. The public constructor instead takes a search-for-all
 * view, a chip container and a message text from the caller.
 */
public final class FragmentSearchNotFoundWithFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btRetry;

  @NonNull
  public final TextView txtBrandName;

  @NonNull
  public final TextView txtFilterValue;

  @NonNull
  public final ViewFlipper viewPriceRangeValue;

  /** Set only by the four-argument shape below (search-for-all button, filter chips, message). */
  @Nullable
  public final View btnSearchForAll;

  /**
   * Declared as ViewGroup rather than a specific container type, so any layout class can be passed
   * in.
   */
  @Nullable
  public final ViewGroup filterChipGroup;

  @Nullable
  public final TextView messageText;

  /**
   * The path bind takes; it sets the three nullable fields to null, so code reading
   * btnSearchForAll, filterChipGroup or messageText must handle null after bind or inflate.
   */
  private FragmentSearchNotFoundWithFilterBinding(@NonNull LinearLayout rootView, @NonNull Button btRetry, @NonNull TextView txtBrandName, @NonNull TextView txtFilterValue, @NonNull ViewFlipper viewPriceRangeValue) {
    this.rootView = rootView;
    this.btRetry = btRetry;
    this.txtBrandName = txtBrandName;
    this.txtFilterValue = txtFilterValue;
    this.viewPriceRangeValue = viewPriceRangeValue;
    this.btnSearchForAll = null;
    this.filterChipGroup = null;
    this.messageText = null;
  }

  /** The shape the not-found-with-filter binding functions build. */
  public FragmentSearchNotFoundWithFilterBinding(@NonNull LinearLayout rootView, @NonNull View btnSearchForAll, @NonNull ViewGroup filterChipGroup, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.btRetry = null;
    this.txtBrandName = null;
    this.txtFilterValue = null;
    this.viewPriceRangeValue = null;
    // Only this constructor gives the three nullable fields values, and its views come from the
    // caller rather than from an id lookup.
    this.btnSearchForAll = btnSearchForAll;
    this.filterChipGroup = filterChipGroup;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchNotFoundWithFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchNotFoundWithFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching is requested; the addView below does the attach and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_not_found_with_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchNotFoundWithFilterBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups, bt_retry through view_price_range_value; the first miss exits with id naming
    // it, and later ids are not searched.
    missingId: {
      id = R.id.bt_retry;
      Button btRetry = ViewBindings.findChildViewById(rootView, id);
      if (btRetry == null) {
        break missingId;
      }

      id = R.id.txt_brand_name;
      TextView txtBrandName = ViewBindings.findChildViewById(rootView, id);
      if (txtBrandName == null) {
        break missingId;
      }

      id = R.id.txt_filter_value;
      TextView txtFilterValue = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterValue == null) {
        break missingId;
      }

      id = R.id.view_price_range_value;
      ViewFlipper viewPriceRangeValue = ViewBindings.findChildViewById(rootView, id);
      if (viewPriceRangeValue == null) {
        break missingId;
      }

      // Always uses the five-argument constructor, so bind never sets the search-for-all fields,
      // whatever else the layout contains.
      return new FragmentSearchNotFoundWithFilterBinding((LinearLayout) rootView, btRetry, txtBrandName, txtFilterValue, viewPriceRangeValue);
    }
    // Converts the failed id to its resource name so the exception states which required view was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
