// Made by hand in the form of a generated view binding, for layout/dialog_error_retry_action.xml.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.core.view.PrimaryButtonView;
import com.galvara.core.view.SecondaryButtonView;
import com.galvara.foundation.R;

/**
 * Holds the action and retry buttons, the title and two texts of dialog_error_retry_action. It
 * shares the ids btn_retry, tv_primary_description, tv_secondary_description and tv_title with
 * dialog_error. bind finds every view before it calls the constructor, so each field it passes in
 * is non-null.
 */
public final class ErrorRetryActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrimaryButtonView btnAction;

  /**
   * Holds the SecondaryButtonView found at btn_retry.
   */
  @NonNull
  public final SecondaryButtonView toolbar;

  /**
   * Found at tv_primary_description; tvActionDescription below is found at
   * tv_secondary_description.
   */
  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvActionDescription;

  @NonNull
  public final TextView tvTitle;

  public ErrorRetryActionBinding(@NonNull LinearLayout rootView, @NonNull PrimaryButtonView btnAction, @NonNull SecondaryButtonView toolbar, @NonNull TextView tvMessage, @NonNull TextView tvActionDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.toolbar = toolbar;
    this.tvMessage = tvMessage;
    this.tvActionDescription = tvActionDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorRetryActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed with attachToParent false so it only supplies layout params. The root is
   * added afterwards when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ErrorRetryActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_error_retry_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorRetryActionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first missing view.
    // For example, a layout lacking btn_retry stops right after btn_action and reports btn_retry.
    missingId: {
      id = R.id.btn_action;
      PrimaryButtonView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }
      id = R.id.btn_retry;
      SecondaryButtonView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.tv_primary_description;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }
      id = R.id.tv_secondary_description;
      TextView tvActionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvActionDescription == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ErrorRetryActionBinding((LinearLayout) rootView, btnAction, toolbar, tvMessage, tvActionDescription, tvTitle);
    }
    // The message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
