// Generated-style view binding for res/layout/fragment_search_history.xml, written by hand.
package com.galvara.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.search.R;

/**
 * Holds the one required view of layout fragment_search_history, the recent-searches RecyclerView,
 * together with its LinearLayout root.
 */
public final class FragmentSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listRecentSearches;

  /**
   * Public, so a caller can wrap an existing root and list without bind; no check ties the two
   * views together.
   */
  public FragmentSearchHistoryBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView listRecentSearches) {
    this.rootView = rootView;
    this.listRecentSearches = listRecentSearches;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true, parent must be non-null for the
    // addView that follows.
    View root = inflater.inflate(R.layout.fragment_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchHistoryBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the block either returns or breaks with id set to list_recent_searches,
    // the only name the message can show.
    missingId: {
      id = R.id.list_recent_searches;
      RecyclerView listRecentSearches = ViewBindings.findChildViewById(rootView, id);
      if (listRecentSearches == null) {
        break missingId;
      }

      return new FragmentSearchHistoryBinding((LinearLayout) rootView, listRecentSearches);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
