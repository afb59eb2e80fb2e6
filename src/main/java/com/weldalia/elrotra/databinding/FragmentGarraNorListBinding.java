/*
 * Binds fragment_garra_nor_list, a ConstraintLayout root with a nested ConstraintLayout and a
 * RecyclerView, both required. The only inflate overload takes a parent and an attach flag and
 * ends in bind, which throws naming the first missing id.
 */
package com.weldalia.elrotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weldalia.elrotra.R;

/** View binding of layout fragment_garra_nor_list, the body-analyzer list (written by hand, like the generated ones). */
public final class FragmentGarraNorListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addGarraNorLayout;

  @NonNull
  public final RecyclerView garraNorList;

  public FragmentGarraNorListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addGarraNorLayout, @NonNull RecyclerView garraNorList) {
    this.rootView = rootView;
    this.addGarraNorLayout = addGarraNorLayout;
    this.garraNorList = garraNorList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGarraNorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, using parent only for layout params; attaching is the next step's job
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_garra_nor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGarraNorListBinding bind(@NonNull View rootView) {
    // Lookup order decides which id the error names: add_garra_nor_layout is checked first, so if
    // both views are missing the message names it.
    int id = R.id.add_garra_nor_layout;
    ConstraintLayout addGarraNorLayout = ViewBindings.findChildViewById(rootView, id);
    if (addGarraNorLayout != null) {
      id = R.id.garra_nor_list;
      RecyclerView garraNorList = ViewBindings.findChildViewById(rootView, id);
      if (garraNorList != null) {
        // Casts the root; any other root type throws ClassCastException.
        return new FragmentGarraNorListBinding((ConstraintLayout) rootView, addGarraNorLayout, garraNorList);
      }
    }
    // Converts the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
