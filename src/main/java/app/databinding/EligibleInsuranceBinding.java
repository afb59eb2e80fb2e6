// Made by hand in the form of a generated view binding, for layout/dialog_eligible_insurance.xml.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.core.view.PrimaryButtonView;
import com.galvara.foundation.R;

/**
 * Holds the continue button, amount text and description of dialog_eligible_insurance. bind finds
 * each one before it calls the constructor, so every field it passes in is non-null.
 */
public final class EligibleInsuranceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PrimaryButtonView btnContinue;

  /**
   * Bound to tv_amount; description1 below is bound to info_desc.
   */
  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView description1;

  public EligibleInsuranceBinding(@NonNull FrameLayout rootView, @NonNull PrimaryButtonView btnContinue, @NonNull TextView amountText, @NonNull TextView description1) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.amountText = amountText;
    this.description1 = description1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EligibleInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed with attachToParent false so it only supplies layout params. The root is
   * added afterwards when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static EligibleInsuranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_eligible_insurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EligibleInsuranceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out leaves id naming the first missing
    // view. A layout without tv_amount throws with that name and never looks up info_desc.
    missingId: {
      id = R.id.btn_continue;
      PrimaryButtonView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }
      id = R.id.tv_amount;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }
      id = R.id.info_desc;
      TextView description1 = ViewBindings.findChildViewById(rootView, id);
      if (description1 == null) {
        break missingId;
      }
      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new EligibleInsuranceBinding((FrameLayout) rootView, btnContinue, amountText, description1);
    }
    // The message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
