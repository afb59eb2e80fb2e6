// Generated-style view binding for res/layout/fragment_post_new_consultation.xml, written by hand.
package com.galvara.consultation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.consultation.R;
import com.galvara.core.view.PrimaryButtonView;

/**
 * Holds the views of fragment_post_new_consultation, whose root is a ConstraintLayout; built only
 * through bind, as its constructor is private.
 */
public final class FragmentPostNewConsultationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView primaryList;

  @NonNull
  public final RecyclerView secondaryList;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final PrimaryButtonView submitButton;

  /**
   * Called only by bind after all five lookups succeed, so every field is non-null.
   */
  private FragmentPostNewConsultationBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView primaryList, @NonNull RecyclerView secondaryList, @NonNull ImageView emptyIcon, @NonNull TextView headerText, @NonNull PrimaryButtonView submitButton) {
    this.rootView = rootView;
    this.primaryList = primaryList;
    this.secondaryList = secondaryList;
    this.emptyIcon = emptyIcon;
    this.headerText = headerText;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static FragmentPostNewConsultationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostNewConsultationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only; the root is added to it below when attachToParent is true,
    // which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_post_new_consultation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostNewConsultationBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; after a break it is the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order; if both primary_list and empty_icon are absent, the message
      // names only primary_list, as the first failure ends the block.
      id = R.id.primary_list;
      RecyclerView primaryList = ViewBindings.findChildViewById(rootView, id);
      if (primaryList == null) {
        break missingId;
      }

      id = R.id.secondary_list;
      RecyclerView secondaryList = ViewBindings.findChildViewById(rootView, id);
      if (secondaryList == null) {
        break missingId;
      }

      id = R.id.empty_icon;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.header_text;
      // The lookup's generic type is checked at this assignment, so a non-TextView under
      // R.id.header_text throws ClassCastException, not the missing-view error.
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.submit_button;
      PrimaryButtonView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if the layout's root is of another
      // type.
      return new FragmentPostNewConsultationBinding((ConstraintLayout) rootView, primaryList, secondaryList, emptyIcon, headerText, submitButton);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
