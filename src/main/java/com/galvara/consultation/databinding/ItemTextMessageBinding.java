// Generated-style view binding for res/layout/item_text_message.xml, written by hand.
package com.galvara.consultation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.consultation.R;

/**
 * Holds the body and timestamp text views of item_text_message under a LinearLayout root;
 * instances come only from bind.
 */
public final class ItemTextMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView timestamp;

  /**
   * Called only by bind, after both views were found.
   */
  private ItemTextMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView body, @NonNull TextView timestamp) {
    this.rootView = rootView;
    this.body = body;
    this.timestamp = timestamp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only; the view is added below when attachToParent is true, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.item_text_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextMessageBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the lookup in progress, so after a break it names the first missing view; body is
    // looked up before timestamp.
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      // R.id.timestamp is also used by ItemImageMessageBinding; each binding searches only under
      // its own root, so the shared id does not mix them.
      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemTextMessageBinding((LinearLayout) rootView, body, timestamp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
