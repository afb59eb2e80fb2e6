// Generated-style view binding for res/layout/fragment_search_suggestion.xml, written by hand.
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
 * Holds the inflated root and its one required child, the suggestion RecyclerView; inflate and
 * bind check that child before they construct an instance.
 */
public final class FragmentSearchSuggestionBinding implements ViewBinding {
  /**
   * Private, so callers reach the root through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvSuggestList;

  public FragmentSearchSuggestionBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcvSuggestList) {
    this.rootView = rootView;
    this.rcvSuggestList = rcvSuggestList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attach, so parent only supplies layout parameters;
    // attaching is done by hand below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchSuggestionBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves the labelled block with id still set to the lookup that returned null, so the
    // code after the block can name that view.
    missingId: {
      id = R.id.rcv_suggest_list;
      RecyclerView rcvSuggestList = ViewBindings.findChildViewById(rootView, id);
      if (rcvSuggestList == null) {
        break missingId;
      }

      // The root is cast, not checked: a root that is not a LinearLayout throws ClassCastException
      // here instead of the missing-view error.
      return new FragmentSearchSuggestionBinding((LinearLayout) rootView, rcvSuggestList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
