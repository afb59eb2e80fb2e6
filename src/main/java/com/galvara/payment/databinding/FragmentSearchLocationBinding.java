// Written by hand in the form of a generated view binding for layout fragment_search_location.
package com.galvara.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.core.view.SearchToolbarView;
import com.galvara.payment.R;

/**
 * Binds layout fragment_search_location: a RecyclerView and a SearchToolbarView under a
 * LinearLayoutCompat root.
 */
public final class FragmentSearchLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchToolbarView searchToolbar;

  /**
   * Parameter order is recyclerView then searchToolbar, matching the order bind looks them up and
   * passes them.
   */
  public FragmentSearchLocationBinding(@NonNull LinearLayoutCompat rootView, @NonNull RecyclerView recyclerView, @NonNull SearchToolbarView searchToolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.searchToolbar = searchToolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the inflater returns this layout's root; parent, if
    // non-null, shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_search_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // recyclerView is searched first, so when both views are missing the message names
      // recyclerView; searchToolbar is reported only when the list was found.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchToolbar;
      SearchToolbarView searchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbar == null) {
        break missingId;
      }

      // The root cast requires a LinearLayoutCompat.
      return new FragmentSearchLocationBinding((LinearLayoutCompat) rootView, recyclerView, searchToolbar);
    }
    // id holds whichever lookup broke out, for example R.id.searchToolbar, giving a message ending
    // in id/searchToolbar.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
