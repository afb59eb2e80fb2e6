// Made by hand in the form of a generated view binding, for layout/dialog_confirmation.xml.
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
 * Holds the LinearLayout root of dialog_confirmation and its four child views; bind looks each one
 * up by ID and passes them to the constructor.
 */
public final class DialogConfirmationBinding implements ViewBinding {
  /**
   * This is the root that getRoot returns. bind casts the given view to LinearLayout, so a layout
   * with any other root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subtitleTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final PrimaryButtonView primaryButton;

  @NonNull
  public final SecondaryButtonView secondaryButton;

  /**
   * Stores the views as given and checks none of them; bind calls it only after every lookup has
   * returned non-null.
   */
  public DialogConfirmationBinding(@NonNull LinearLayout rootView, @NonNull TextView subtitleTv, @NonNull TextView titleTv, @NonNull PrimaryButtonView primaryButton, @NonNull SecondaryButtonView secondaryButton) {
    this.rootView = rootView;
    this.subtitleTv = subtitleTv;
    this.titleTv = titleTv;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static DialogConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent so it can build layout params for that container, while false stops
   * the inflater from attaching. The view is added by hand when attachToParent is true, and then
   * parent must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static DialogConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmationBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the first view that
    // was not found.
    int id;
    // The lookups run in field order, and the first null breaks out and skips the rest.
    missingId: {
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
      return new DialogConfirmationBinding((LinearLayout) rootView, subtitleTv, titleTv, primaryButton, secondaryButton);
    }
    // For example, if subtitleTv is found but titleTv is not, id still equals R.id.titleTv and the
    // message ends with a name of the form package:id/titleTv. getResourceName throws
    // Resources.NotFoundException for an ID it cannot resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
