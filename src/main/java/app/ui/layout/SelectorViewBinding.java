/*
 * Holds the containers and texts of one view_active_plan tree, all passed in by the caller. There
 * is no lookup, so the constructor stores each reference as given, and the @NonNull marks are not
 * checked at run time.
 */
package app.ui.layout;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout view_active_plan, built by ActivePlanView.inflate (written by hand, like
 * the generated ones). variant records which layout built it (0: the active plan).
 */
public final class SelectorViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout consultContainer;

  @NonNull
  public final LinearLayout couponContainer;

  @NonNull
  public final TextView couponLabel;

  @NonNull
  public final TextView expiryDateText;

  @NonNull
  public final TextView planNameText;

  @NonNull
  public final TextView purchaseDateText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView tncText;

  public final int variant;

  public SelectorViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout consultContainer,
      @NonNull LinearLayout couponContainer, @NonNull TextView couponLabel, @NonNull TextView expiryDateText,
      @NonNull TextView planNameText, @NonNull TextView purchaseDateText, @NonNull TextView statusText,
      @NonNull TextView tncText, int variant) {
    this.rootView = rootView;
    this.consultContainer = consultContainer;
    this.couponContainer = couponContainer;
    this.couponLabel = couponLabel;
    this.expiryDateText = expiryDateText;
    this.planNameText = planNameText;
    this.purchaseDateText = purchaseDateText;
    this.statusText = statusText;
    this.tncText = tncText;
    this.variant = variant;
  }

  /**
   * Declared to return View even though rootView is a LinearLayout. Callers needing LinearLayout
   * methods read rootView directly.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
