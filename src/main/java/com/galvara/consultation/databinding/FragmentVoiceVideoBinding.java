// Generated-style view binding for res/layout/fragment_voice_video.xml, written by hand.
package com.galvara.consultation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.consultation.R;
import com.galvara.consultation.view.ParticipantPrimaryView;
import com.galvara.core.view.IconButtonView;
import com.galvara.core.view.ToggleIconButtonView;

/**
 * Holds twenty child views of fragment_voice_video plus its FrameLayout root; the only constructor
 * is private, so instances come only from bind, which both inflate methods call.
 */
public final class FragmentVoiceVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final ImageView backButton;
  @NonNull
  public final IconButtonView bluetoothButton;
  /**
   * cameraButton and micButton are ToggleIconButtonView, while bluetooth, flip camera, hang-up and
   * speaker are IconButtonView and backButton is a plain ImageView; bind checks each type at
   * assignment.
   */
  @NonNull
  public final ToggleIconButtonView cameraButton;
  @NonNull
  public final ImageView doctorImage;
  /**
   * doctorName (R.id.doctor_name) and tvDoctorName (R.id.tv_doctor_name) are separate views, and
   * bind requires both to exist.
   */
  @NonNull
  public final TextView doctorName;
  @NonNull
  public final IconButtonView flipCameraButton;
  @NonNull
  public final IconButtonView hangUpButton;
  /**
   * localVideoCard is looked up on its own, apart from localVideoView, so the layout must give
   * both their own ids.
   */
  @NonNull
  public final FrameLayout localVideoCard;
  /**
   * localVideoView and remoteVideoView share the ParticipantPrimaryView type and differ only by
   * id.
   */
  @NonNull
  public final ParticipantPrimaryView localVideoView;
  @NonNull
  public final ToggleIconButtonView micButton;
  @NonNull
  public final ParticipantPrimaryView remoteVideoView;
  @NonNull
  public final IconButtonView speakerButton;
  @NonNull
  public final FrameLayout containerLeft;
  @NonNull
  public final FrameLayout containerRight;
  @NonNull
  public final ImageView ivQrCode;
  @NonNull
  public final ImageView ivConnectionQuality;
  @NonNull
  public final TextView tvDoctorName;
  /**
   * routeContainer, routeIcon and routeLabel are looked up one by one, so each is required even if
   * the icon and label sit inside the container.
   */
  @NonNull
  public final LinearLayout routeContainer;
  @NonNull
  public final ImageView routeIcon;
  @NonNull
  public final TextView routeLabel;
  /**
   * Takes the twenty views in the order bind finds them; several parameters share a type (five
   * ImageView, four IconButtonView, three FrameLayout, three TextView), so swapping two of the
   * same type still compiles but binds the wrong view.
   */
  private FragmentVoiceVideoBinding(@NonNull FrameLayout rootView, @NonNull ImageView backButton, @NonNull IconButtonView bluetoothButton, @NonNull ToggleIconButtonView cameraButton, @NonNull ImageView doctorImage, @NonNull TextView doctorName, @NonNull IconButtonView flipCameraButton, @NonNull IconButtonView hangUpButton, @NonNull FrameLayout localVideoCard, @NonNull ParticipantPrimaryView localVideoView, @NonNull ToggleIconButtonView micButton, @NonNull ParticipantPrimaryView remoteVideoView, @NonNull IconButtonView speakerButton, @NonNull FrameLayout containerLeft, @NonNull FrameLayout containerRight, @NonNull ImageView ivQrCode, @NonNull ImageView ivConnectionQuality, @NonNull TextView tvDoctorName, @NonNull LinearLayout routeContainer, @NonNull ImageView routeIcon, @NonNull TextView routeLabel) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bluetoothButton = bluetoothButton;
    this.cameraButton = cameraButton;
    this.doctorImage = doctorImage;
    this.doctorName = doctorName;
    this.flipCameraButton = flipCameraButton;
    this.hangUpButton = hangUpButton;
    this.localVideoCard = localVideoCard;
    this.localVideoView = localVideoView;
    this.micButton = micButton;
    this.remoteVideoView = remoteVideoView;
    this.speakerButton = speakerButton;
    this.containerLeft = containerLeft;
    this.containerRight = containerRight;
    this.ivQrCode = ivQrCode;
    this.ivConnectionQuality = ivConnectionQuality;
    this.tvDoctorName = tvDoctorName;
    this.routeContainer = routeContainer;
    this.routeIcon = routeIcon;
    this.routeLabel = routeLabel;
  }

  /**
   * Returns the FrameLayout bind received, typed narrower than ViewBinding's View.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is created without a parent's layout params and is not
   * attached.
   */
  @NonNull
  public static FragmentVoiceVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for it; the
    // view is added below only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_voice_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceVideoBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; when a break leaves the block it still holds the id of the
    // first missing view, which the message below names.
    int id;
    missingId: {
      // findChildViewById searches inside the root's children, so a view whose id sits on the root
      // itself is not found and fails bind.
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bluetooth_button;
      IconButtonView bluetoothButton = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothButton == null) {
        break missingId;
      }

      id = R.id.camera_button;
      ToggleIconButtonView cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.doctor_image;
      ImageView doctorImage = ViewBindings.findChildViewById(rootView, id);
      if (doctorImage == null) {
        break missingId;
      }

      id = R.id.doctor_name;
      TextView doctorName = ViewBindings.findChildViewById(rootView, id);
      if (doctorName == null) {
        break missingId;
      }

      // Each lookup's type is checked at its assignment, so a plain ImageView under
      // R.id.flip_camera_button throws ClassCastException rather than the missing-view exception.
      id = R.id.flip_camera_button;
      IconButtonView flipCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (flipCameraButton == null) {
        break missingId;
      }

      id = R.id.hang_up_button;
      IconButtonView hangUpButton = ViewBindings.findChildViewById(rootView, id);
      if (hangUpButton == null) {
        break missingId;
      }

      id = R.id.local_video_card;
      FrameLayout localVideoCard = ViewBindings.findChildViewById(rootView, id);
      if (localVideoCard == null) {
        break missingId;
      }

      id = R.id.local_video_view;
      ParticipantPrimaryView localVideoView = ViewBindings.findChildViewById(rootView, id);
      if (localVideoView == null) {
        break missingId;
      }

      id = R.id.mic_button;
      ToggleIconButtonView micButton = ViewBindings.findChildViewById(rootView, id);
      if (micButton == null) {
        break missingId;
      }

      id = R.id.remote_video_view;
      ParticipantPrimaryView remoteVideoView = ViewBindings.findChildViewById(rootView, id);
      if (remoteVideoView == null) {
        break missingId;
      }

      id = R.id.speaker_button;
      IconButtonView speakerButton = ViewBindings.findChildViewById(rootView, id);
      if (speakerButton == null) {
        break missingId;
      }

      // Lookups run in field order; if both container_left and route_label are absent, only
      // container_left is reported, since the first break ends the block.
      id = R.id.container_left;
      FrameLayout containerLeft = ViewBindings.findChildViewById(rootView, id);
      if (containerLeft == null) {
        break missingId;
      }

      id = R.id.container_right;
      FrameLayout containerRight = ViewBindings.findChildViewById(rootView, id);
      if (containerRight == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_connection_quality;
      ImageView ivConnectionQuality = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectionQuality == null) {
        break missingId;
      }

      id = R.id.tv_doctor_name;
      TextView tvDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.route_container;
      LinearLayout routeContainer = ViewBindings.findChildViewById(rootView, id);
      if (routeContainer == null) {
        break missingId;
      }

      id = R.id.route_icon;
      ImageView routeIcon = ViewBindings.findChildViewById(rootView, id);
      if (routeIcon == null) {
        break missingId;
      }

      id = R.id.route_label;
      TextView routeLabel = ViewBindings.findChildViewById(rootView, id);
      if (routeLabel == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed; the root must be a FrameLayout, else the
      // cast throws ClassCastException.
      return new FragmentVoiceVideoBinding((FrameLayout) rootView, backButton, bluetoothButton, cameraButton, doctorImage, doctorName, flipCameraButton, hangUpButton, localVideoCard, localVideoView, micButton, remoteVideoView, speakerButton, containerLeft, containerRight, ivQrCode, ivConnectionQuality, tvDoctorName, routeContainer, routeIcon, routeLabel);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
