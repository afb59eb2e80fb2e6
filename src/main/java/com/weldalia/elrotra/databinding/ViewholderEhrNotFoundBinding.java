/*
 * Binds the viewholder_ehr_not_found layout, a LinearLayout row that holds one required Button.
 * Three inflate overloads funnel into the one that inflates and optionally attaches. That one
 * hands the tree to bind, which finds the button or throws a NullPointerException naming its id.
 */
package com.weldalia.elrotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weldalia.elrotra.R;

/** View binding of layout viewholder_ehr_not_found (written by hand, like the generated ones). */
public final class ViewholderEhrNotFoundBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /** The whole not-found row (the root). */
  @NonNull
  public final LinearLayout notFoundView;

  @NonNull
  public final Button actionButton;

  public ViewholderEhrNotFoundBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton) {
    this.rootView = rootView;
    // notFoundView is the same object as rootView, so hiding or changing it through either field
    // affects the whole row.
    this.notFoundView = rootView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderEhrNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderEhrNotFoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // Uses parent only for layout parameters and does not add the row to it, which suits a
    // RecyclerView adapter, since RecyclerView adds its rows itself.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ViewholderEhrNotFoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the row itself is returned; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_ehr_not_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderEhrNotFoundBinding bind(@NonNull View rootView) {
    int id = R.id.actionButton;
    Button actionButton = ViewBindings.findChildViewById(rootView, id);
    if (actionButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a LinearLayout for the cast.
    return new ViewholderEhrNotFoundBinding((LinearLayout) rootView, actionButton);
  }
}
