// Generated-style view binding for res/layout/fragment_search_not_found_no_filter.xml, written by hand.
package com.galvara.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.search.R;
import com.galvara.search.view.PopularSearchView;

/**
 * Holds the views of layout fragment_search_not_found_no_filter under a FrameLayout root. bind
 * requires five views, while the public three-argument constructor takes only the popular searches
 * and the keyword list.
 */
public final class FragmentSearchNotFoundNoFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PopularSearchView popularSearch;

  @NonNull
  public final RecyclerView rvKeyword;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final ViewFlipper flItems;

  /**
   * On the bind path this is found under R.id.popular_search_view, an id different from
   * popularSearch's.
   */
  @NonNull
  public final PopularSearchView popularSearchView;

  private FragmentSearchNotFoundNoFilterBinding(@NonNull FrameLayout rootView, @NonNull PopularSearchView popularSearch, @NonNull RecyclerView rvKeyword, @NonNull TextView txtTitle, @NonNull ViewFlipper flItems, @NonNull PopularSearchView popularSearchView) {
    this.rootView = rootView;
    this.popularSearch = popularSearch;
    this.rvKeyword = rvKeyword;
    this.txtTitle = txtTitle;
    this.flItems = flItems;
    this.popularSearchView = popularSearchView;
  }

  /** The shape the not-found binding functions build: the popular searches and the keyword list only. */
  public FragmentSearchNotFoundNoFilterBinding(@NonNull FrameLayout rootView, @NonNull PopularSearchView popularSearchView, @NonNull RecyclerView rvKeyword) {
    // popularSearchView fills both popular-search parameters, so popularSearch and
    // popularSearchView are one view on this path.
    this(rootView, popularSearchView, rvKeyword, null, null, popularSearchView);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchNotFoundNoFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchNotFoundNoFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only feeds layout params; attaching is done by the addView below, which needs
    // parent non-null.
    View root = inflater.inflate(R.layout.fragment_search_not_found_no_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchNotFoundNoFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id and then searches; the first miss exits, so with fl_items absent
    // popular_search_view is not searched and the message names fl_items.
    missingId: {
      id = R.id.popular_search;
      PopularSearchView popularSearch = ViewBindings.findChildViewById(rootView, id);
      if (popularSearch == null) {
        break missingId;
      }

      id = R.id.rv_keyword;
      RecyclerView rvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (rvKeyword == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.fl_items;
      // ViewFlipper is the platform widget; another view class under fl_items throws
      // ClassCastException here, not the missing-view error.
      ViewFlipper flItems = ViewBindings.findChildViewById(rootView, id);
      if (flItems == null) {
        break missingId;
      }

      id = R.id.popular_search_view;
      PopularSearchView popularSearchView = ViewBindings.findChildViewById(rootView, id);
      if (popularSearchView == null) {
        break missingId;
      }

      // The root cast needs a FrameLayout; every field is non-null at this point.
      return new FragmentSearchNotFoundNoFilterBinding((FrameLayout) rootView, popularSearch, rvKeyword, txtTitle, flItems, popularSearchView);
    }
    // id belongs to the failed lookup and is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
