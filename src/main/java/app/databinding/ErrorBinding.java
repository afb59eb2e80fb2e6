// Made by hand in the form of a generated view binding, for layout/dialog_error.xml.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * Holds the six views of dialog_error: dismiss and retry buttons, icon, title and two
 * descriptions. bind finds them all before it calls the constructor, so every field it passes in
 * is non-null.
 */
public final class ErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrimaryButtonView btnDismiss;

  /**
   * The view at btn_retry must be a SecondaryButtonView; a view of another type makes bind throw
   * ClassCastException when it is assigned.
   */
  @NonNull
  public final SecondaryButtonView btnRetry;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvPrimaryDescription;

  @NonNull
  public final TextView tvSecondaryDescription;

  @NonNull
  public final TextView tvTitle;

  public ErrorBinding(@NonNull LinearLayout rootView, @NonNull PrimaryButtonView btnDismiss, @NonNull SecondaryButtonView btnRetry, @NonNull ImageView icon, @NonNull TextView tvPrimaryDescription, @NonNull TextView tvSecondaryDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.btnRetry = btnRetry;
    this.icon = icon;
    this.tvPrimaryDescription = tvPrimaryDescription;
    this.tvSecondaryDescription = tvSecondaryDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent layout params and stays detached.
   */
  @NonNull
  public static ErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed with attachToParent false so it only supplies layout params. The root is
   * added afterwards when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first missing view.
    // For example, a layout without icon throws with that name, and the description and title
    // lookups are skipped.
    missingId: {
      id = R.id.btn_dismiss;
      PrimaryButtonView btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }
      id = R.id.btn_retry;
      SecondaryButtonView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.tv_primary_description;
      TextView tvPrimaryDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryDescription == null) {
        break missingId;
      }
      id = R.id.tv_secondary_description;
      TextView tvSecondaryDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondaryDescription == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ErrorBinding((LinearLayout) rootView, btnDismiss, btnRetry, icon, tvPrimaryDescription, tvSecondaryDescription, tvTitle);
    }
    // getResourceName gives the full package:type/name of the id left by the last lookup, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
