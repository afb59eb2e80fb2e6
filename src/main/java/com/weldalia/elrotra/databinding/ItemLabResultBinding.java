/*
 * Binds a lab-result row, R.layout.item_lab_result. inflate builds the row and bind finds three
 * TextViews, menuNameText, titleText and dateText, inside a labeled block that breaks on the first
 * null. The thrown message names that view's id, and the root must be a LinearLayout for the cast.
 */
package com.weldalia.elrotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weldalia.elrotra.R;

/** View binding of layout item_lab_result (written by hand, like the generated ones). */
public final class ItemLabResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView menuNameText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView dateText;

  /**
   * Stores the root and the three texts unchecked; bind is the path that verifies each one exists.
   */
  public ItemLabResultBinding(@NonNull LinearLayout rootView, @NonNull TextView menuNameText,
      @NonNull TextView titleText, @NonNull TextView dateText) {
    this.rootView = rootView;
    this.menuNameText = menuNameText;
    this.titleText = titleText;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns the row's own root for bind. Attaching is done by
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_lab_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabResultBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it is the id of the missing text
    // view.
    int id;
    missingId: {
      id = R.id.menuNameText;
      TextView menuNameText = ViewBindings.findChildViewById(rootView, id);
      if (menuNameText == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }
      // Reached only when all three lookups returned views. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ItemLabResultBinding((LinearLayout) rootView, menuNameText, titleText, dateText);
    }
    // Converts the failing id into its resource name, for example package:id/dateText, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
