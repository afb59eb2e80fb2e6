// Made by hand in the form of a generated view binding, for layout/dialog_primary.xml.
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
import com.galvara.foundation.R;

/**
 * Binds the LinearLayout root of dialog_primary to a confirm button and two TextViews.
 */
public final class DialogPrimaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields are public and final, so callers read them directly after bind.
   */
  @NonNull
  public final PrimaryButtonView btnConfirm;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitleText;

  /**
   * The arguments come in lookup order: confirm button, message, title text.
   */
  public DialogPrimaryBinding(@NonNull LinearLayout rootView, @NonNull PrimaryButtonView btnConfirm, @NonNull TextView tvMessage, @NonNull TextView tvTitleText) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.tvMessage = tvMessage;
    this.tvTitleText = tvTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that bind cast.
    return rootView;
  }

  @NonNull
  public static DialogPrimaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrimaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false prevents the inflater from attaching, and parent only shapes layout params.
    // addView attaches the view when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_primary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrimaryBinding bind(@NonNull View rootView) {
    // Holds the ID being searched for, kept for the error message.
    int id;
    // btnConfirm, tvMessage and tvTitleText are looked up in that order, and the first missing one
    // breaks out.
    missingId: {
      id = R.id.btnConfirm;
      PrimaryButtonView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }
      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }
      id = R.id.tvTitleText;
      TextView tvTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleText == null) {
        break missingId;
      }
      // A root that is not a LinearLayout throws a ClassCastException here.
      return new DialogPrimaryBinding((LinearLayout) rootView, btnConfirm, tvMessage, tvTitleText);
    }
    // getResourceName throws Resources.NotFoundException for an unknown ID. Otherwise the message
    // names the first missing view, for example package:id/tvMessage when only btnConfirm was
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
