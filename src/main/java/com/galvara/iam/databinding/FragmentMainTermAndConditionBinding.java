// Written by hand in the form of a generated view binding for layout fragment_main_term_and_condition.
package com.galvara.iam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.galvara.core.view.CheckBoxView;
import com.galvara.core.view.IconButtonView;
import com.galvara.core.view.PrimaryButtonView;
import com.galvara.iam.R;

public final class FragmentMainTermAndConditionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Icon button found under R.id.backButton, despite the field's layout-style name.
   */
  @NonNull
  public final IconButtonView termAndConditionLayout;

  /**
   * Primary button found under R.id.continueButton.
   */
  @NonNull
  public final PrimaryButtonView buttonsLayout;

  /**
   * Check box found under R.id.privacyPolicyCheckBox.
   */
  @NonNull
  public final CheckBoxView consentTextLayout;

  /**
   * Text view found under R.id.termsTextView.
   */
  @NonNull
  public final TextView tvAgreementDetail;

  /**
   * Views are stored as passed, in the same order bind looks them up. Only bind guarantees they
   * exist.
   */
  public FragmentMainTermAndConditionBinding(@NonNull FrameLayout rootView, @NonNull IconButtonView termAndConditionLayout, @NonNull PrimaryButtonView buttonsLayout, @NonNull CheckBoxView consentTextLayout, @NonNull TextView tvAgreementDetail) {
    this.rootView = rootView;
    this.termAndConditionLayout = termAndConditionLayout;
    this.buttonsLayout = buttonsLayout;
    this.consentTextLayout = consentTextLayout;
    this.tvAgreementDetail = tvAgreementDetail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainTermAndConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainTermAndConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params, and the addView below attaches it only when
    // attachToParent is true. In that case the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_main_term_and_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up four views in the order back button, continue button, check box, terms text, and
   * stops at the first that is missing.
   */
  @NonNull
  public static FragmentMainTermAndConditionBinding bind(@NonNull View rootView) {
    int id;
    // A break carries the id of the failed lookup out of this block. Example: if backButton and
    // continueButton are found but privacyPolicyCheckBox is not, the exception names
    // privacyPolicyCheckBox and termsTextView is never searched.
    missingId: {
    id = R.id.backButton;
    IconButtonView termAndConditionLayout = ViewBindings.findChildViewById(rootView, id);
    if (termAndConditionLayout == null) {
      break missingId;
    }

    id = R.id.continueButton;
    PrimaryButtonView buttonsLayout = ViewBindings.findChildViewById(rootView, id);
    if (buttonsLayout == null) {
      break missingId;
    }

    id = R.id.privacyPolicyCheckBox;
    CheckBoxView consentTextLayout = ViewBindings.findChildViewById(rootView, id);
    if (consentTextLayout == null) {
      break missingId;
    }

    id = R.id.termsTextView;
    TextView tvAgreementDetail = ViewBindings.findChildViewById(rootView, id);
    if (tvAgreementDetail == null) {
      break missingId;
    }

      // Runs only after all four lookups succeed. A root that is not a FrameLayout throws a
      // ClassCastException here.
      return new FragmentMainTermAndConditionBinding((FrameLayout) rootView, termAndConditionLayout, buttonsLayout, consentTextLayout, tvAgreementDetail);
    }
    // The message shows the full resource name of the missing id.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
