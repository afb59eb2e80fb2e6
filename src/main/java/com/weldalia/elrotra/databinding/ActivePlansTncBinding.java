/*
 * Binds the activity_active_plans_tnc layout: a LinearLayout root with a ToolbarView and the two
 * text views tnc_title_text and tnc_text. bind resolves the three children in order and throws
 * NullPointerException naming the first id it cannot find, so bind never returns a half-built
 * binding.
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

/** View binding of layout activity_active_plans_tnc (written by hand, like the generated ones). */
public final class ActivePlansTncBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToolbarView backButton;

  @NonNull
  public final TextView programNameText;

  @NonNull
  public final TextView termsText;

  public ActivePlansTncBinding(@NonNull LinearLayout rootView, @NonNull ToolbarView backButton, @NonNull TextView programNameText, @NonNull TextView termsText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.programNameText = programNameText;
    this.termsText = termsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This form is for a binding with no parent: the root's own layout_ attributes have no parent to
   * resolve against, and nothing is attached.
   */
  @NonNull
  public static ActivePlansTncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivePlansTncBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets bind run on a detached tree; attachToParent true then adds
    // it by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_active_plans_tnc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivePlansTncBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ToolbarView stored as backButton is looked up by the id toolbar_container.
      id = R.id.toolbar_container;
      ToolbarView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tnc_title_text;
      TextView programNameText = ViewBindings.findChildViewById(rootView, id);
      if (programNameText == null) {
        break missingId;
      }

      id = R.id.tnc_text;
      TextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      // Casting assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new ActivePlansTncBinding((LinearLayout) rootView, backButton, programNameText, termsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
