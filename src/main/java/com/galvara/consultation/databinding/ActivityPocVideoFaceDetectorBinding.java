// Generated-style view binding for res/layout/activity_poc_video_face_detector.xml, written by hand.
package com.galvara.consultation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.legal.FilterMemberView;
import com.galvara.consultation.R;
import com.galvara.consultation.service.camerax.GraphicOverlay;

/**
 * Binding for the video face detector layout: a ConstraintLayout root and six required views,
 * namely the camera preview, the rectangle view, the overlay, the progress group and two switches.
 */
public final class ActivityPocVideoFaceDetectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PreviewView cameraPreviewView;

  @NonNull
  public final View rectView;

  @NonNull
  public final GraphicOverlay overlayView;

  /**
   * A ConstraintLayout Group, which changes the visibility of the views it references together.
   */
  @NonNull
  public final Group progressGroup;

  @NonNull
  public final FilterMemberView cameraSwitch;

  @NonNull
  public final FilterMemberView detectionSwitch;

  private ActivityPocVideoFaceDetectorBinding(@NonNull ConstraintLayout rootView, @NonNull PreviewView cameraPreviewView, @NonNull View rectView, @NonNull GraphicOverlay overlayView, @NonNull Group progressGroup, @NonNull FilterMemberView cameraSwitch, @NonNull FilterMemberView detectionSwitch) {
    this.rootView = rootView;
    this.cameraPreviewView = cameraPreviewView;
    this.rectView = rectView;
    this.overlayView = overlayView;
    this.progressGroup = progressGroup;
    this.cameraSwitch = cameraSwitch;
    this.detectionSwitch = detectionSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The ConstraintLayout root; this is the view an activity passes to setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityPocVideoFaceDetectorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPocVideoFaceDetectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so params come from parent. It is added by hand only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_poc_video_face_detector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPocVideoFaceDetectorBinding bind(@NonNull View rootView) {
    // Keeps the last id searched; on break it names the first missing view in the order below.
    int id;
    missingId: {
      // Lookups run in field order, and the first missing id stops the rest.
      id = R.id.camera_preview_view;
      PreviewView cameraPreviewView = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreviewView == null) {
        break missingId;
      }

      id = R.id.rect_view;
      // Declared as a plain View, so any view type with this id is accepted.
      View rectView = ViewBindings.findChildViewById(rootView, id);
      if (rectView == null) {
        break missingId;
      }

      id = R.id.overlay_view;
      GraphicOverlay overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.progress_group;
      // A Group is itself a View child of the layout, so the same lookup finds it.
      Group progressGroup = ViewBindings.findChildViewById(rootView, id);
      if (progressGroup == null) {
        break missingId;
      }

      id = R.id.camera_switch;
      // Both switches share the type FilterMemberView; each one is found by its own id.
      FilterMemberView cameraSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cameraSwitch == null) {
        break missingId;
      }

      id = R.id.detection_switch;
      FilterMemberView detectionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (detectionSwitch == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityPocVideoFaceDetectorBinding((ConstraintLayout) rootView, cameraPreviewView, rectView, overlayView, progressGroup, cameraSwitch, detectionSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // When rect_view is absent, for example, the message ends with ":id/rect_view".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
