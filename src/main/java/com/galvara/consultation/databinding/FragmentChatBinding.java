// Generated-style view binding for res/layout/fragment_chat.xml, written by hand.
package com.galvara.consultation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.consultation.R;
import com.galvara.core.view.IconButtonView;

/**
 * Binding for the chat fragment layout: a ConstraintLayout root and eighteen required child views.
 * Once bind returns, every field is non-null and fixed for the binding's lifetime.
 */
public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final IconButtonView backButton;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final IconButtonView micButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final FrameLayout sendContainer;

  @NonNull
  public final TextView timeText;

  /**
   * attachButton, backButton and micButton share the IconButtonView type from
   * com.galvara.core.view; each is bound to its own id.
   */
  @NonNull
  public final IconButtonView attachButton;

  @NonNull
  public final FrameLayout imageLayout;

  @NonNull
  public final ImageView zoomedImage;

  @NonNull
  public final EditText messageInput;

  @NonNull
  public final TextView tvConnectionStatus;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView connectionStatusText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final EditText etMessage;

  /**
   * Only bind calls this, and it does so only after every lookup succeeded. Fields are assigned
   * once and never change.
   */
  private FragmentChatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarImage, @NonNull IconButtonView backButton, @NonNull RecyclerView messageList, @NonNull IconButtonView micButton, @NonNull Button secondaryButton, @NonNull FrameLayout sendContainer, @NonNull TextView timeText, @NonNull IconButtonView attachButton, @NonNull FrameLayout imageLayout, @NonNull ImageView zoomedImage, @NonNull EditText messageInput, @NonNull TextView tvConnectionStatus, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView connectionStatusText, @NonNull TextView tvTitle, @NonNull RecyclerView rvChat, @NonNull EditText etMessage) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.backButton = backButton;
    this.messageList = messageList;
    this.micButton = micButton;
    this.secondaryButton = secondaryButton;
    this.sendContainer = sendContainer;
    this.timeText = timeText;
    this.attachButton = attachButton;
    this.imageLayout = imageLayout;
    this.zoomedImage = zoomedImage;
    this.messageInput = messageInput;
    this.tvConnectionStatus = tvConnectionStatus;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.connectionStatusText = connectionStatusText;
    this.tvTitle = tvTitle;
    this.rvChat = rvChat;
    this.etMessage = etMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root that a fragment's onCreateView hands back to the system.
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are ignored, so a fragment normally uses the
    // three-argument form with its container instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so layout params come from parent while the caller decides on
    // adding. Fragments pass false here because the fragment manager adds the view itself.
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // id always holds the lookup in progress, so after a break it names the view that was missing.
    int id;
    // All eighteen lookups sit in one labelled block. Each null result breaks out to the shared
    // error path below instead of building a partial binding.
    missingId: {
      // Lookups follow constructor order, so when several ids are absent only the first in this
      // order is reported.
      id = R.id.avatar_image;
      // The search covers every descendant of the root, so views nested inside inner layouts are
      // found too; the root itself is not matched.
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.back_button;
      IconButtonView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.message_list;
      RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.mic_button;
      IconButtonView micButton = ViewBindings.findChildViewById(rootView, id);
      if (micButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.send_container;
      // The declared type is enforced by a cast at this assignment, so a view with this id but
      // another class throws ClassCastException here.
      FrameLayout sendContainer = ViewBindings.findChildViewById(rootView, id);
      if (sendContainer == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.attach_button;
      IconButtonView attachButton = ViewBindings.findChildViewById(rootView, id);
      if (attachButton == null) {
        break missingId;
      }

      id = R.id.image_layout;
      FrameLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.zoomed_image;
      ImageView zoomedImage = ViewBindings.findChildViewById(rootView, id);
      if (zoomedImage == null) {
        break missingId;
      }

      id = R.id.message_input;
      EditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.tv_connection_status;
      TextView tvConnectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectionStatus == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.connection_status_text;
      TextView connectionStatusText = ViewBindings.findChildViewById(rootView, id);
      if (connectionStatusText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.rv_chat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.et_message;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      // Reached only when all eighteen views were found; the root must also be a ConstraintLayout
      // for the cast.
      return new FragmentChatBinding((ConstraintLayout) rootView, avatarImage, backButton, messageList, micButton, secondaryButton, sendContainer, timeText, attachButton, imageLayout, zoomedImage, messageInput, tvConnectionStatus, titleText, subtitleText, connectionStatusText, tvTitle, rvChat, etMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If only et_message is absent, for example, the message reads "Missing required view with ID:
    // " followed by a name ending in ":id/et_message".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
