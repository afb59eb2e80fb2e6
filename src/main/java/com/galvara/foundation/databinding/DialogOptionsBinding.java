// Made by hand in the form of a generated view binding, for layout/dialog_options.xml.
package com.galvara.foundation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.core.view.PrimaryButtonView;
import com.galvara.core.view.SecondaryButtonView;
import com.galvara.foundation.R;

/**
 * Binds the LinearLayout root of dialog_options to two TextViews and two option buttons of
 * different types.
 */
public final class DialogOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * btnSecondOption is a PrimaryButtonView, while btnFirstOption is a SecondaryButtonView.
   */
  @NonNull
  public final PrimaryButtonView btnSecondOption;

  @NonNull
  public final SecondaryButtonView btnFirstOption;

  /**
   * The parameter order matches the lookups in bind, with the second option coming before the
   * first.
   */
  public DialogOptionsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDescription, @NonNull TextView tvTitle, @NonNull PrimaryButtonView btnSecondOption, @NonNull SecondaryButtonView btnFirstOption) {
    this.rootView = rootView;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.btnSecondOption = btnSecondOption;
    this.btnFirstOption = btnFirstOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent only for layout params. Attaching is done below by addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOptionsBinding bind(@NonNull View rootView) {
    // Remembers the ID being looked up for the failure message.
    int id;
    // Looks up tvDescription, tvTitle, btnSecondOption and then btnFirstOption, and the first null
    // stops the rest.
    missingId: {
      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.btnSecondOption;
      // The found view is cast to PrimaryButtonView on assignment, so a view of another class
      // under this ID throws a ClassCastException.
      PrimaryButtonView btnSecondOption = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondOption == null) {
        break missingId;
      }
      id = R.id.btnFirstOption;
      SecondaryButtonView btnFirstOption = ViewBindings.findChildViewById(rootView, id);
      if (btnFirstOption == null) {
        break missingId;
      }
      // Casts the root to LinearLayout, and any other root type throws a ClassCastException.
      return new DialogOptionsBinding((LinearLayout) rootView, tvDescription, tvTitle, btnSecondOption, btnFirstOption);
    }
    // If both option buttons are missing, only btnSecondOption is named, because it is looked up
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
