// Written by hand in the form of a generated view binding for layout fragment_add_card_full_sheet.
package com.galvara.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.core.view.PrimaryButtonView;
import com.galvara.core.view.ToolbarView;
import com.galvara.payment.R;
import com.galvara.payment.view.CardPaymentFillOutView;

/**
 * Holds the views of the add-card full sheet layout, each found once by bind, so callers read the
 * public fields instead of repeating lookups.
 */
public final class FragmentAddCardFullSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrimaryButtonView primaryButton;

  @NonNull
  public final CardPaymentFillOutView cardFillOut;

  @NonNull
  public final ToolbarView toolbar;

  /**
   * Stores the views as given without checking them; bind is the path that ensures each one was
   * found before this runs.
   */
  public FragmentAddCardFullSheetBinding(@NonNull LinearLayout rootView, @NonNull PrimaryButtonView primaryButton, @NonNull CardPaymentFillOutView cardFillOut, @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.cardFillOut = cardFillOut;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCardFullSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCardFullSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view itself below, while still passing
    // parent so the root can get layout params from it; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_card_full_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCardFullSheetBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view; e.g. if
    // btnAddCardConfirm is found but cardFillOut is not, the message names cardFillOut.
    missingId: {
      // Ids and field names differ here: primaryButton comes from btnAddCardConfirm, and toolbar
      // comes from toolbar_072c.
      id = R.id.btnAddCardConfirm;
      PrimaryButtonView primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.cardFillOut;
      CardPaymentFillOutView cardFillOut = ViewBindings.findChildViewById(rootView, id);
      if (cardFillOut == null) {
        break missingId;
      }

      id = R.id.toolbar_072c;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise this throws
      // ClassCastException.
      return new FragmentAddCardFullSheetBinding((LinearLayout) rootView, primaryButton, cardFillOut, toolbar);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
