// Made by hand in the form of a generated view binding, for layout/dialog_long_loading.xml.
package com.galvara.foundation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.foundation.R;

/**
 * Binds the FrameLayout root of dialog_long_loading to an ImageView and two TextViews.
 */
public final class DialogLongLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * imgAnim, tvDescription and tvTitle are set once by the constructor, in the same order that
   * bind finds them.
   */
  @NonNull
  public final ImageView imgAnim;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  public DialogLongLoadingBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgAnim, @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgAnim = imgAnim;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout instance on every call.
    return rootView;
  }

  @NonNull
  public static DialogLongLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLongLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The explicit addView is the only attach
    // path, used only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_long_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLongLoadingBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, and only the error path reads it.
    int id;
    // The three lookups run imgAnim, tvDescription, tvTitle, and a null from any of them ends the
    // block early.
    missingId: {
      id = R.id.imgAnim;
      ImageView imgAnim = ViewBindings.findChildViewById(rootView, id);
      if (imgAnim == null) {
        break missingId;
      }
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
      // Reached only when all three views were found.
      return new DialogLongLoadingBinding((FrameLayout) rootView, imgAnim, tvDescription, tvTitle);
    }
    // For example, if imgAnim and tvDescription exist but tvTitle does not, id equals R.id.tvTitle
    // and the message ends with a name of the form package:id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
