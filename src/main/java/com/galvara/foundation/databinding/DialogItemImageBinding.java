// Made by hand in the form of a generated view binding, for layout/dialog_item_image.xml.
package com.galvara.foundation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.foundation.R;

/**
 * Binds the FrameLayout root of dialog_item_image to two ImageViews, button and image.
 */
public final class DialogItemImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as ImageView, and bind assigns its lookup to that type.
   */
  @NonNull
  public final ImageView button;

  @NonNull
  public final ImageView image;

  /**
   * Stores the three views and does no checks of its own.
   */
  public DialogItemImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView button, @NonNull ImageView image) {
    this.rootView = rootView;
    this.button = button;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view tree with no parent and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent gives the root matching layout params. Attaching happens only through
    // addView, and a null parent with attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemImageBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on failure it holds the ID of the missing view.
    int id;
    missingId: {
      id = R.id.button;
      ImageView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      // Tried only after button was found.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      return new DialogItemImageBinding((FrameLayout) rootView, button, image);
    }
    // With button present but image missing, the message ends with image's resource name, in the
    // form package:id/image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
