/*
 * Binds the nsho_landing layout: a header text, a body text and two buttons under a LinearLayout
 * root. inflate builds the tree and passes it to bind, which looks the four views up in order
 * inside a labeled block. Reaching the end of the block returns the binding, while any failed
 * lookup breaks out to one shared throw.
 */
package com.weldalia.elrotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weldalia.elrotra.R;

/** View binding of layout nsho_landing (written by hand, like the generated ones). */
public final class NshoLandingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final TextView textBody;

  @NonNull
  public final Button buttonViewReport;

  @NonNull
  public final Button buttonNewReport;

  public NshoLandingBinding(@NonNull LinearLayout rootView, @NonNull TextView textHeader, @NonNull TextView textBody, @NonNull Button buttonViewReport, @NonNull Button buttonNewReport) {
    this.rootView = rootView;
    this.textHeader = textHeader;
    this.textBody = textBody;
    this.buttonViewReport = buttonViewReport;
    this.buttonNewReport = buttonNewReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NshoLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NshoLandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nsho_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NshoLandingBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id of
    // the lookup that failed.
    int id;
    // Each null lookup breaks here instead of throwing in place, so the message is built once; if
    // header and body are both absent, only text_header is reported, because lookups stop at the
    // first miss.
    missingId: {
      id = R.id.text_header;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      id = R.id.text_body;
      TextView textBody = ViewBindings.findChildViewById(rootView, id);
      if (textBody == null) {
        break missingId;
      }

      id = R.id.button_view_report;
      Button buttonViewReport = ViewBindings.findChildViewById(rootView, id);
      if (buttonViewReport == null) {
        break missingId;
      }

      id = R.id.button_new_report;
      Button buttonNewReport = ViewBindings.findChildViewById(rootView, id);
      if (buttonNewReport == null) {
        break missingId;
      }

      // Only reached when all four views were found; the root must be a LinearLayout or the cast
      // throws.
      return new NshoLandingBinding((LinearLayout) rootView, textHeader, textBody, buttonViewReport, buttonNewReport);
    }
    // Runs only after a break, never after the return inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
