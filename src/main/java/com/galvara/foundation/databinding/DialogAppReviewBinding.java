// Made by hand in the form of a generated view binding, for layout/dialog_app_review.xml.
package com.galvara.foundation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.core.view.PrimaryButtonView;
import com.galvara.foundation.R;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Typed access to the two buttons, image and two text views of dialog_app_review. Instances come
 * from bind or inflate, or from the public constructor, which performs no checks. Several field
 * names differ from their IDs, so follow bind to see which view each field holds.
 */
public final class DialogAppReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnFeedbackLater;

  @NonNull
  public final PrimaryButtonView btnRateUs;

  @NonNull
  public final CircularImageView imgView;

  @NonNull
  public final TextView tvCurrentReward;

  @NonNull
  public final TextView tvTitle;

  /**
   * Public and unchecked, so a caller that skips bind must supply all five views non-null.
   */
  public DialogAppReviewBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnFeedbackLater, @NonNull PrimaryButtonView btnRateUs, @NonNull CircularImageView imgView, @NonNull TextView tvCurrentReward, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnFeedbackLater = btnFeedbackLater;
    this.btnRateUs = btnRateUs;
    this.imgView = imgView;
    this.tvCurrentReward = tvCurrentReward;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null. The parent supplies LayoutParams during
    // inflation, and the root is attached explicitly afterwards.
    View root = inflater.inflate(R.layout.dialog_app_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppReviewBinding bind(@NonNull View rootView) {
    // Declared outside the block so that, after a break, it still holds the first ID that was not
    // found.
    int id;
    missingId: {
      // The five IDs are checked in this order: btn_feedback_later, btn_rate_us, statusIv,
      // tv_current_reward, tv_message. The first missing one is the one reported.
      id = R.id.btn_feedback_later;
      AppCompatButton btnFeedbackLater = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedbackLater == null) {
        break missingId;
      }
      id = R.id.btn_rate_us;
      PrimaryButtonView btnRateUs = ViewBindings.findChildViewById(rootView, id);
      if (btnRateUs == null) {
        break missingId;
      }
      // imgView is filled from the view with ID statusIv, which must be a CircularImageView.
      id = R.id.statusIv;
      CircularImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }
      id = R.id.tv_current_reward;
      TextView tvCurrentReward = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentReward == null) {
        break missingId;
      }
      // tvTitle is filled from the view with ID tv_message.
      id = R.id.tv_message;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // The root must be a LinearLayout, or the cast throws.
      return new DialogAppReviewBinding((LinearLayout) rootView, btnFeedbackLater, btnRateUs, imgView, tvCurrentReward, tvTitle);
    }
    // Converts the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
