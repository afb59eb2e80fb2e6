// Generated-style view binding for res/layout/activity_search.xml, written by hand.
package com.galvara.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.search.R;
import com.galvara.search.view.SearchInputView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds the seven required views of layout activity_search: the back image, the app bar, three
 * separate SearchInputView instances and the filter row with its button. Only bind and the inflate
 * methods create it.
 */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final SearchInputView searchView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Same type as searchView but found under R.id.search_bar, while searchKeyViewSearch comes from
   * R.id.search_key_view_search, so the three SearchInputView fields hold three different views.
   */
  @NonNull
  public final SearchInputView searchBar;

  @NonNull
  public final SearchInputView searchKeyViewSearch;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final ImageView filterButton;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageBack, @NonNull SearchInputView searchView, @NonNull AppBarLayout appBarLayout, @NonNull SearchInputView searchBar, @NonNull SearchInputView searchKeyViewSearch, @NonNull LinearLayout filterLayout, @NonNull ImageView filterButton) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.searchView = searchView;
    this.appBarLayout = appBarLayout;
    this.searchBar = searchBar;
    this.searchKeyViewSearch = searchKeyViewSearch;
    this.filterLayout = filterLayout;
    this.filterButton = filterButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate: the root gets no generated layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the add on the next line, which needs a
    // non-null parent, is what attaches the root.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups in constructor order; id is set before each, so the first failed search exits
    // with id naming it, for example a missing filter_layout leaves filter_button unsearched.
    missingId: {
      id = R.id.image_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchInputView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.search_bar;
      SearchInputView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_key_view_search;
      SearchInputView searchKeyViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (searchKeyViewSearch == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.filter_button;
      ImageView filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException only
      // after all seven views were found.
      return new ActivitySearchBinding((LinearLayout) rootView, imageBack, searchView, appBarLayout, searchBar, searchKeyViewSearch, filterLayout, filterButton);
    }
    // Resolves the failing id to its resource name for the exception text; the thrown type is
    // NullPointerException, not a resource exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
