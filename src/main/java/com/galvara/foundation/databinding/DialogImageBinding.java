// Made by hand in the form of a generated view binding, for layout/dialog_image.xml.
package com.galvara.foundation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.core.view.IconButtonView;
import com.galvara.foundation.R;
import com.ortiz.touchview.TouchImageView;

/**
 * Binds the FrameLayout root of dialog_image to an IconButtonView and a TouchImageView from the
 * imported touchview library.
 */
public final class DialogImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IconButtonView button;

  @NonNull
  public final TouchImageView touchImage;

  /**
   * Keeps the references unchanged; nothing is looked up or checked here.
   */
  public DialogImageBinding(@NonNull FrameLayout rootView, @NonNull IconButtonView button, @NonNull TouchImageView touchImage) {
    this.rootView = rootView;
    this.button = button;
    this.touchImage = touchImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the caller decides where the
    // returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, which leaves the addView below as the only
    // attach step.
    View root = inflater.inflate(R.layout.dialog_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageBinding bind(@NonNull View rootView) {
    // Tracks which ID is being looked up so the error path can name it.
    int id;
    missingId: {
      id = R.id.button;
      IconButtonView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      // Reached only when button was found. If touchImage is missing, the code breaks out with id
      // left at R.id.touchImage.
      id = R.id.touchImage;
      TouchImageView touchImage = ViewBindings.findChildViewById(rootView, id);
      if (touchImage == null) {
        break missingId;
      }
      return new DialogImageBinding((FrameLayout) rootView, button, touchImage);
    }
    // Resolves the ID to a readable resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
