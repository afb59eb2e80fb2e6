// Generated-style view binding for res/layout/activity_category_search.xml, written by hand.
package com.galvara.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.search.R;
import com.galvara.search.view.CategorySearchGroup;

/**
 * Holds the back image, title text and CategorySearchGroup of layout activity_category_search; the
 * private constructor leaves bind and the two inflate methods as the only ways to create one.
 */
public final class ActivityCategorySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final CategorySearchGroup listView;

  private ActivityCategorySearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView buttonBack, @NonNull TextView textViewTitle, @NonNull CategorySearchGroup listView) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.textViewTitle = textViewTitle;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategorySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params are generated for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategorySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here even when the caller asks to attach; the add happens next, and
    // bind runs on the inflated root either way.
    View root = inflater.inflate(R.layout.activity_category_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategorySearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go button_back, text_view_title, list_view; the first null breaks out with id
      // still naming it, and the later views are not searched.
      id = R.id.button_back;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.list_view;
      // findChildViewById is generic, so a view under list_view that is not a CategorySearchGroup
      // fails with ClassCastException at this assignment rather than with a missing-view message.
      CategorySearchGroup listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      return new ActivityCategorySearchBinding((LinearLayout) rootView, buttonBack, textViewTitle, listView);
    }
    // Reached only by a break, when id holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
