/*
 * Binds the activity_program_tnc layout: a ToolbarView and three TextViews under a LinearLayout
 * root. inflate builds the tree and passes it to bind. bind looks the four views up in order and
 * returns the binding. At the first miss it instead breaks out to one NullPointerException that
 * names the id it could not find.
 */
package com.weldalia.elrotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.core.view.ToolbarView;
import com.weldalia.elrotra.R;

/** View binding of layout activity_program_tnc (written by hand, like the generated ones). */
public final class ProgramTncBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the ToolbarView with id toolbar_container; the field name and the id differ, so
   * searching the layout for the field name finds nothing.
   */
  @NonNull
  public final ToolbarView backButton;

  @NonNull
  public final TextView programNameText;

  /**
   * Bound to the view with id tnc_title_text.
   */
  @NonNull
  public final TextView lastUpdateText;

  @NonNull
  public final TextView descriptionText;

  public ProgramTncBinding(@NonNull LinearLayout rootView, @NonNull ToolbarView backButton, @NonNull TextView programNameText, @NonNull TextView lastUpdateText, @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.programNameText = programNameText;
    this.lastUpdateText = lastUpdateText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching.
   */
  @NonNull
  public static ProgramTncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramTncBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the root itself; attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_program_tnc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramTncBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id still holds the id whose lookup returned null, which the shared throw
    // below reports.
    missingId: {
      id = R.id.toolbar_container;
      ToolbarView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tnc_program_title;
      TextView programNameText = ViewBindings.findChildViewById(rootView, id);
      if (programNameText == null) {
        break missingId;
      }

      id = R.id.tnc_title_text;
      TextView lastUpdateText = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdateText == null) {
        break missingId;
      }

      id = R.id.tnc_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ProgramTncBinding((LinearLayout) rootView, backButton, programNameText, lastUpdateText, descriptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
