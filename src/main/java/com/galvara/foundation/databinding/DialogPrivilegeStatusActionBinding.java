// Made by hand in the form of a generated view binding, for layout/dialog_privilege_status_action.xml.
package com.galvara.foundation.databinding;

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
import com.galvara.core.view.PrimaryButtonView;
import com.galvara.core.view.SecondaryButtonView;
import com.galvara.foundation.R;

public final class DialogPrivilegeStatusActionBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to LinearLayout, so a root of any
   * other type fails before this field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrimaryButtonView primaryButton;

  @NonNull
  public final SecondaryButtonView secondaryButton;

  @NonNull
  public final ImageView statusIv;

  @NonNull
  public final TextView subtitleTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Stores the views exactly as passed and does no lookups. bind is the path that first checks
   * every view exists under the root.
   */
  public DialogPrivilegeStatusActionBinding(@NonNull LinearLayout rootView, @NonNull PrimaryButtonView primaryButton, @NonNull SecondaryButtonView secondaryButton, @NonNull ImageView statusIv, @NonNull TextView subtitleTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.statusIv = statusIv;
    this.subtitleTv = subtitleTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached to
   * nothing.
   */
  @NonNull
  public static DialogPrivilegeStatusActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivilegeStatusActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false. The inflater then takes layout params from
    // the parent without adding the view, and the add happens just below. That means
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_privilege_status_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the five child views in a fixed order and stops at the first one that is missing.
   */
  @NonNull
  public static DialogPrivilegeStatusActionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so a break out of this block leaves id
    // naming the view that was not found. Example: if primaryButton and secondaryButton are found
    // but statusIv is not, id holds R.id.statusIv, and subtitleTv and titleTv are never searched.
    missingId: {
      id = R.id.primaryButton;
      PrimaryButtonView primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }
      id = R.id.secondaryButton;
      SecondaryButtonView secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }
      id = R.id.statusIv;
      ImageView statusIv = ViewBindings.findChildViewById(rootView, id);
      if (statusIv == null) {
        break missingId;
      }
      id = R.id.subtitleTv;
      TextView subtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTv == null) {
        break missingId;
      }
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }
      // Reached only when all five views were found. A root that is not a LinearLayout throws a
      // ClassCastException here.
      return new DialogPrivilegeStatusActionBinding((LinearLayout) rootView, primaryButton, secondaryButton, statusIv, subtitleTv, titleTv);
    }
    // getResourceName turns the failing id into its full package:type/entry name, for example
    // ending in id/statusIv, so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
