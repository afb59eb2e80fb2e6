// Made by hand in the form of a generated view binding, for layout/dialog_ineligible_insurance.xml.
package com.galvara.foundation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.core.view.PrimaryButtonView;
import com.galvara.foundation.R;

/**
 * Binds the LinearLayout root of dialog_ineligible_insurance to a WebView, a PrimaryButtonView and
 * two TextViews.
 */
public final class DialogIneligibleInsuranceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView body;

  @NonNull
  public final PrimaryButtonView button;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView title;

  /**
   * The parameter order follows the lookups in bind: body, button, header, title.
   */
  public DialogIneligibleInsuranceBinding(@NonNull LinearLayout rootView, @NonNull WebView body, @NonNull PrimaryButtonView button, @NonNull TextView header, @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.button = button;
    this.header = header;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIneligibleInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated without any container's layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIneligibleInsuranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is left to the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_ineligible_insurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIneligibleInsuranceBinding bind(@NonNull View rootView) {
    // Holds the last ID tried, and is read only when a lookup fails.
    int id;
    // Runs four lookups in order; the first missing view ends the block, so the later ones are
    // never tried.
    missingId: {
      id = R.id.body;
      // The generic lookup is cast to WebView on assignment, so a view of another class under this
      // ID throws a ClassCastException instead of breaking out.
      WebView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }
      id = R.id.button;
      PrimaryButtonView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      return new DialogIneligibleInsuranceBinding((LinearLayout) rootView, body, button, header, title);
    }
    // For example, with body and button present but header missing, the message names header's
    // resource, in the form package:id/header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
