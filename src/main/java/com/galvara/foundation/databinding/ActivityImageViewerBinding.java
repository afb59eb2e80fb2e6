// Made by hand in the form of a generated view binding, for layout/activity_image_viewer.xml.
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
import com.ortiz.touchview.TouchImageView;

/**
 * Typed access to the close control and zoomable image of activity_image_viewer. Instances come
 * from bind or inflate, or directly from the public constructor, which performs no checks.
 */
public final class ActivityImageViewerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnExit;

  @NonNull
  public final TouchImageView imageView;

  /**
   * Public, unlike bind it does not verify anything, so callers using it directly must supply
   * non-null views themselves.
   */
  public ActivityImageViewerBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnExit, @NonNull TouchImageView imageView) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null. The parent supplies LayoutParams during
    // inflation, and the root is attached explicitly afterwards.
    View root = inflater.inflate(R.layout.activity_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageViewerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btnExit is filled from the view with ID close_button.
      id = R.id.close_button;
      ImageView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }
      // imageView is filled from the view with ID card_layout_second_text_view, which must be a
      // TouchImageView.
      id = R.id.card_layout_second_text_view;
      TouchImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      // The root must be a FrameLayout, or the cast throws.
      return new ActivityImageViewerBinding((FrameLayout) rootView, btnExit, imageView);
    }
    // id still holds whichever lookup failed first, and it is reported by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
