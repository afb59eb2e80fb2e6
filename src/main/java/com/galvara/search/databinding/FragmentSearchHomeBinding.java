// Generated-style view binding for res/layout/fragment_search_home.xml, written by hand.
package com.galvara.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.search.R;
import com.galvara.search.view.PopularSearchView;
import pl.droidsonroids.gif.GifImageView;

/**
 * Holds the views of layout fragment_search_home under a FrameLayout root. bind requires six
 * views, while the public four-argument constructor builds a smaller instance from the loading GIF
 * view, one PopularSearchView and the keyword list.
 */
public final class FragmentSearchHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GifImageView loadingView;

  @NonNull
  public final PopularSearchView popularSearch;

  @NonNull
  public final RecyclerView rvKeyword;

  @NonNull
  public final TextView txtTitle;

  /**
   * Typed as View rather than ProgressBar so it can hold either the ProgressBar that bind finds
   * or, when none is given, loadingView.
   */
  @NonNull
  public final View loadingIndicator;

  @NonNull
  public final PopularSearchView popularSearchView;

  private FragmentSearchHomeBinding(@NonNull FrameLayout rootView, @NonNull GifImageView loadingView, @NonNull PopularSearchView popularSearch, @NonNull RecyclerView rvKeyword, @Nullable TextView txtTitle, @Nullable View loadingIndicator, @NonNull PopularSearchView popularSearchView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.popularSearch = popularSearch;
    this.rvKeyword = rvKeyword;
    this.txtTitle = txtTitle;
    // Falls back to loadingView when no indicator is passed: the four-argument constructor passes
    // null, so on that path loadingIndicator and loadingView are the same GifImageView.
    this.loadingIndicator = loadingIndicator != null ? loadingIndicator : loadingView;
    this.popularSearchView = popularSearchView;
  }

  /** The shape the search home binding functions build: one loading view, no title. */
  public FragmentSearchHomeBinding(@NonNull FrameLayout rootView, @NonNull GifImageView loadingView, @NonNull PopularSearchView popularSearchView, @NonNull RecyclerView rvKeyword) {
    // popularSearchView is passed for both popular-search parameters, so on this path
    // popularSearch and popularSearchView refer to one view.
    this(rootView, loadingView, popularSearchView, rvKeyword, null, null, popularSearchView);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the explicit add that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Six lookups in constructor order; the first null exits with id naming that view, for
      // example a missing txt_title stops the search before loading_indicator.
      id = R.id.loading_view;
      GifImageView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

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

      id = R.id.loading_indicator;
      // Found as a ProgressBar and stored through the View-typed field; it is non-null here, so
      // the loadingView fallback never applies on the bind path.
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.popular_search_view;
      PopularSearchView popularSearchView = ViewBindings.findChildViewById(rootView, id);
      if (popularSearchView == null) {
        break missingId;
      }

      // Needs a FrameLayout root; any other root throws ClassCastException after all six lookups
      // have succeeded.
      return new FragmentSearchHomeBinding((FrameLayout) rootView, loadingView, popularSearch, rvKeyword, txtTitle, loadingIndicator, popularSearchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
