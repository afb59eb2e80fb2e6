// Made by hand in the form of a generated view binding, for layout/dialog_calendar_alert.xml.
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
import com.galvara.foundation.R;

/**
 * Typed access to the confirm button and message text of dialog_calendar_alert. Instances come
 * from bind or inflate, or from the public constructor, which checks nothing.
 */
public final class DialogCalendarAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnGotIt;

  @NonNull
  public final TextView tvMessage;

  /**
   * Public and unchecked, so callers that bypass bind must pass non-null views themselves.
   */
  public DialogCalendarAlertBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnGotIt, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnGotIt = btnGotIt;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalendarAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalendarAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams during inflation, while attaching is left to the next step.
    // That step requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_calendar_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalendarAlertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btn_got_it is checked before tv_message, so if both are missing the error names
      // btn_got_it.
      id = R.id.btn_got_it;
      AppCompatButton btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }
      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }
      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new DialogCalendarAlertBinding((LinearLayout) rootView, btnGotIt, tvMessage);
    }
    // id holds the ID whose lookup failed, and it is turned into its "package:id/name" form so the
    // exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
