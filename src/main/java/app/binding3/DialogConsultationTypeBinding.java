// Made by hand in the form of a generated view binding, for layout/dialog_consultation_type.xml.
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.core.R;

/**
 * Binds dialog_consultation_type under a LinearLayout root: three options, three layouts and three
 * fees (chat, video, voice), three stroke frames (call, chat, video), a close button and a
 * duration text. bind requires all fourteen children.
 */
public final class DialogConsultationTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each option and its layout are distinct views with separate ids (option_* and layout_*). Both
   * must exist in the layout, and styling one does not change the other.
   */
  @NonNull
  public final LinearLayoutCompat chatOption;

  @NonNull
  public final LinearLayoutCompat videoOption;

  @NonNull
  public final LinearLayoutCompat voiceOption;

  @NonNull
  public final AppCompatButton closeButton;

  @NonNull
  public final RelativeLayout chatLayout;

  @NonNull
  public final RelativeLayout videoLayout;

  @NonNull
  public final RelativeLayout voiceLayout;

  @NonNull
  public final AppCompatTextView chatFee;

  @NonNull
  public final AppCompatTextView durationText;

  @NonNull
  public final AppCompatTextView videoFee;

  @NonNull
  public final AppCompatTextView voiceFee;

  /**
   * The strokes are named call, chat and video, while the options and fees are named chat, video
   * and voice. Nothing in this class pairs them, so the code using the binding decides which
   * stroke goes with which option.
   */
  @NonNull
  public final FrameLayout viewStrokeCall;

  @NonNull
  public final FrameLayout viewStrokeChat;

  @NonNull
  public final FrameLayout viewStrokeVideo;

  /**
   * Takes all fourteen views in this exact order with no checks. Arguments of the same type, such
   * as chatFee and videoFee, compile just as well when swapped.
   */
  public DialogConsultationTypeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayoutCompat chatOption, @NonNull LinearLayoutCompat videoOption, @NonNull LinearLayoutCompat voiceOption, @NonNull AppCompatButton closeButton, @NonNull RelativeLayout chatLayout, @NonNull RelativeLayout videoLayout, @NonNull RelativeLayout voiceLayout, @NonNull AppCompatTextView chatFee, @NonNull AppCompatTextView durationText, @NonNull AppCompatTextView videoFee, @NonNull AppCompatTextView voiceFee, @NonNull FrameLayout viewStrokeCall, @NonNull FrameLayout viewStrokeChat, @NonNull FrameLayout viewStrokeVideo) {
    this.rootView = rootView;
    this.chatOption = chatOption;
    this.videoOption = videoOption;
    this.voiceOption = voiceOption;
    this.closeButton = closeButton;
    this.chatLayout = chatLayout;
    this.videoLayout = videoLayout;
    this.voiceLayout = voiceLayout;
    this.chatFee = chatFee;
    this.durationText = durationText;
    this.videoFee = videoFee;
    this.voiceFee = voiceFee;
    this.viewStrokeCall = viewStrokeCall;
    this.viewStrokeChat = viewStrokeChat;
    this.viewStrokeVideo = viewStrokeVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConsultationTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent drops the root's own layout_* attributes until a container adds the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConsultationTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the root gets layout params from its layout_*
    // attributes. The call still returns the root, not the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.dialog_consultation_type, parent, false);
    // Attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConsultationTypeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. If every view up to tv_duration
    // exists but tv_video_fee is absent, id stays at tv_video_fee, the message names it, and the
    // four views after it are never searched.
    missingId: {
      // findChildViewById searches only the root's descendants, never the root itself.
      id = R.id.option_chat;
      LinearLayoutCompat chatOption = ViewBindings.findChildViewById(rootView, id);
      if (chatOption == null) {
        break missingId;
      }
      id = R.id.option_video;
      LinearLayoutCompat videoOption = ViewBindings.findChildViewById(rootView, id);
      if (videoOption == null) {
        break missingId;
      }
      id = R.id.option_voice;
      LinearLayoutCompat voiceOption = ViewBindings.findChildViewById(rootView, id);
      if (voiceOption == null) {
        break missingId;
      }
      id = R.id.btn_close_consultation_type;
      AppCompatButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.layout_chat;
      RelativeLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }
      id = R.id.layout_video;
      RelativeLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }
      id = R.id.layout_voice;
      RelativeLayout voiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceLayout == null) {
        break missingId;
      }
      id = R.id.tv_chat_fee;
      AppCompatTextView chatFee = ViewBindings.findChildViewById(rootView, id);
      if (chatFee == null) {
        break missingId;
      }
      id = R.id.tv_duration;
      AppCompatTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }
      id = R.id.tv_video_fee;
      AppCompatTextView videoFee = ViewBindings.findChildViewById(rootView, id);
      if (videoFee == null) {
        break missingId;
      }
      id = R.id.tv_voice_fee;
      AppCompatTextView voiceFee = ViewBindings.findChildViewById(rootView, id);
      if (voiceFee == null) {
        break missingId;
      }
      id = R.id.view_stroke_call;
      FrameLayout viewStrokeCall = ViewBindings.findChildViewById(rootView, id);
      if (viewStrokeCall == null) {
        break missingId;
      }
      id = R.id.view_stroke_chat;
      FrameLayout viewStrokeChat = ViewBindings.findChildViewById(rootView, id);
      if (viewStrokeChat == null) {
        break missingId;
      }
      id = R.id.view_stroke_video;
      FrameLayout viewStrokeVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewStrokeVideo == null) {
        break missingId;
      }
      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogConsultationTypeBinding((LinearLayout) rootView, chatOption, videoOption, voiceOption, closeButton, chatLayout, videoLayout, voiceLayout, chatFee, durationText, videoFee, voiceFee, viewStrokeCall, viewStrokeChat, viewStrokeVideo);
    }
    // getResourceName gives the full package:id/name form of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
