// Generated-style view binding for res/layout/fragment_doctor_search_result.xml, written by hand.
package com.galvara.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.search.R;
import com.google.android.material.chip.ChipGroup;

/**
 * Holds the five required views of layout fragment_doctor_search_result: the listing RecyclerView,
 * the filter button, the keyword and result texts and the chip group, bound once by bind. The
 * private constructor keeps creation inside this class.
 */
public final class FragmentDoctorSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvListing;

  @NonNull
  public final Button buttonFilter;

  @NonNull
  public final TextView searchKeywordTextView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final TextView resultText;

  private FragmentDoctorSearchResultBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvListing, @NonNull Button buttonFilter, @NonNull TextView searchKeywordTextView, @NonNull ChipGroup chipGroup, @NonNull TextView resultText) {
    this.rootView = rootView;
    this.rvListing = rvListing;
    this.buttonFilter = buttonFilter;
    this.searchKeywordTextView = searchKeywordTextView;
    this.chipGroup = chipGroup;
    this.resultText = resultText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoctorSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoctorSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; attaching is the explicit
    // addView that follows.
    View root = inflater.inflate(R.layout.fragment_doctor_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoctorSearchResultBinding bind(@NonNull View rootView) {
    int id;
    // Stops at the first missing id: if chip_group is absent, result_text is never looked up and
    // the message names chip_group.
    missingId: {
      id = R.id.rv_listing;
      RecyclerView rvListing = ViewBindings.findChildViewById(rootView, id);
      if (rvListing == null) {
        break missingId;
      }

      id = R.id.button_filter;
      Button buttonFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonFilter == null) {
        break missingId;
      }

      id = R.id.search_keyword_text_view;
      TextView searchKeywordTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchKeywordTextView == null) {
        break missingId;
      }

      id = R.id.chip_group;
      // ChipGroup comes from the Material components library; a view under chip_group of another
      // class throws ClassCastException at this assignment.
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.result_text;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      // Reached only once every lookup returned non-null, so all five fields are set; the root
      // itself must be a LinearLayout.
      return new FragmentDoctorSearchResultBinding((LinearLayout) rootView, rvListing, buttonFilter, searchKeywordTextView, chipGroup, resultText);
    }
    // id still holds the failed lookup, which is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
