// Generated-style view binding for res/layout/fragment_doctor_insurance_detail.xml, written by hand.
package com.galvara.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.core.view.PrimaryButtonView;
import com.galvara.doctor.R;

/**
 * Holds seven views of the insurance detail layout under a LinearLayout root, among them a WebView
 * and two filler TextViews. Instances are built only by bind.
 */
public final class FragmentDoctorInsuranceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView insuranceFiller1;

  @NonNull
  public final TextView insuranceFiller2;

  @NonNull
  public final PrimaryButtonView letsGoButton;

  @NonNull
  public final ImageView privilegeHeaderImage;

  @NonNull
  public final TextView privilegeHeaderText;

  @NonNull
  public final WebView webview;

  /**
   * Private: bind checks all seven views first, so every field is non-null.
   */
  private FragmentDoctorInsuranceDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull TextView insuranceFiller1, @NonNull TextView insuranceFiller2, @NonNull PrimaryButtonView letsGoButton, @NonNull ImageView privilegeHeaderImage, @NonNull TextView privilegeHeaderText, @NonNull WebView webview) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.insuranceFiller1 = insuranceFiller1;
    this.insuranceFiller2 = insuranceFiller2;
    this.letsGoButton = letsGoButton;
    this.privilegeHeaderImage = privilegeHeaderImage;
    this.privilegeHeaderText = privilegeHeaderText;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoctorInsuranceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are dropped, so the caller sizes the view when
    // adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoctorInsuranceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and added by hand when asked, so bind runs on the inflated root
    // itself; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_doctor_insurance_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoctorInsuranceDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before the lookup and breaks on the first absent view, leaving id as the
    // one to report. Lookups follow field order, with close_button first and webview last.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // insurance_filler1 and insurance_filler2 are separate required ids; a layout that carries
      // only one of them fails bind.
      id = R.id.insurance_filler1;
      TextView insuranceFiller1 = ViewBindings.findChildViewById(rootView, id);
      if (insuranceFiller1 == null) {
        break missingId;
      }

      id = R.id.insurance_filler2;
      TextView insuranceFiller2 = ViewBindings.findChildViewById(rootView, id);
      if (insuranceFiller2 == null) {
        break missingId;
      }

      id = R.id.lets_go_button;
      PrimaryButtonView letsGoButton = ViewBindings.findChildViewById(rootView, id);
      if (letsGoButton == null) {
        break missingId;
      }

      id = R.id.privilege_header_image;
      ImageView privilegeHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (privilegeHeaderImage == null) {
        break missingId;
      }

      id = R.id.privilege_header_text;
      TextView privilegeHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (privilegeHeaderText == null) {
        break missingId;
      }

      id = R.id.webview;
      // A layout whose webview id names a view that is not a WebView throws ClassCastException at
      // this assignment.
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, unlike the FrameLayout roots of the doctor
      // detail binding.
      return new FragmentDoctorInsuranceDetailBinding((LinearLayout) rootView, closeButton, insuranceFiller1, insuranceFiller2, letsGoButton, privilegeHeaderImage, privilegeHeaderText, webview);
    }
    // Runs only after a break; the message carries the resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
