/*
 * Gives typed access to the face verification layout: inflate creates the view tree and bind
 * checks it. bind looks up the camera preview, the overlay and the failure text in that order and
 * throws on the first one missing, so a returned binding has every field set. The root FrameLayout
 * is stored twice, as rootView and as boundaryContainer.
 */
package com.galvara.consultation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.consultation.R;
import com.galvara.consultation.service.verifcation.camera.GraphicOverlay;

/** View binding of layout activity_face_verification (written by hand, like the generated ones). */
public final class ActivityFaceVerificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /** The root, which also holds the boundary frames the activity adds. */
  @NonNull
  public final FrameLayout boundaryContainer;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final GraphicOverlay graphicOverlay;

  @NonNull
  public final TextView viewFaceDetectionFailed;

  private ActivityFaceVerificationBinding(@NonNull FrameLayout rootView, @NonNull PreviewView previewView, @NonNull GraphicOverlay graphicOverlay, @NonNull TextView viewFaceDetectionFailed) {
    this.rootView = rootView;
    // This is the same object as rootView, not a child view, so it needs no lookup.
    this.boundaryContainer = rootView;
    this.previewView = previewView;
    this.graphicOverlay = graphicOverlay;
    this.viewFaceDetectionFailed = viewFaceDetectionFailed;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so layout params still come from parent. attachToParent set to
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_face_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceVerificationBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so the exception after the block names the first missing view.
    int id;
    missingId: {
      id = R.id.preview_view;
      // Only the root's descendants are searched.
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.graphic_overlay;
      GraphicOverlay graphicOverlay = ViewBindings.findChildViewById(rootView, id);
      if (graphicOverlay == null) {
        break missingId;
      }

      id = R.id.view_face_detection_failed;
      TextView viewFaceDetectionFailed = ViewBindings.findChildViewById(rootView, id);
      if (viewFaceDetectionFailed == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout's root is not a FrameLayout.
      return new ActivityFaceVerificationBinding((FrameLayout) rootView, previewView, graphicOverlay, viewFaceDetectionFailed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing view makes the whole bind fail; no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
