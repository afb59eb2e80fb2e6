// Written by hand in the form of a generated view binding for layout fragment_login.
package com.galvara.iam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.FrameLayout;
import com.galvara.core.view.IconButtonView;
import com.galvara.core.view.PhoneNumberTextField;
import com.galvara.core.view.PrimaryButtonView;
import com.galvara.core.view.SecondaryButtonView;
import com.galvara.core.view.SeparatorWithText;
import com.galvara.iam.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Icon button found under R.id.btnBack.
   */
  @NonNull
  public final IconButtonView button;

  /**
   * This field and the next two are secondary buttons, each filled from its own id in the order
   * bind searches them.
   */
  @NonNull
  public final SecondaryButtonView secondaryButton;

  @NonNull
  public final SecondaryButtonView thirdButton;

  @NonNull
  public final SecondaryButtonView fourthButton;

  /**
   * Primary button found under R.id.btnVerifyPhoneInput.
   */
  @NonNull
  public final PrimaryButtonView primaryButton;

  /**
   * Separator found under R.id.btnVerifyPhoneOr, an id that reads like a button although the view
   * is a SeparatorWithText.
   */
  @NonNull
  public final SeparatorWithText separator;

  @NonNull
  public final PhoneNumberTextField phoneInput;

  /**
   * Three parameters share the SecondaryButtonView type, so the compiler does not catch them
   * passed out of order. bind passes them in the same order it finds them.
   */
  public FragmentLoginBinding(@NonNull FrameLayout rootView, @NonNull IconButtonView button, @NonNull SecondaryButtonView secondaryButton, @NonNull SecondaryButtonView thirdButton, @NonNull SecondaryButtonView fourthButton, @NonNull PrimaryButtonView primaryButton, @NonNull SeparatorWithText separator, @NonNull PhoneNumberTextField phoneInput) {
    this.rootView = rootView;
    this.button = button;
    this.secondaryButton = secondaryButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.primaryButton = primaryButton;
    this.separator = separator;
    this.phoneInput = phoneInput;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads layout params from the parent. Attaching is done below by addView
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up seven views, from the back button through the phone input, and stops at the first one
   * missing.
   */
  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it naming the missing
    // view. Example: if the three secondary buttons and the back button are found but
    // btnVerifyPhoneInput is not, the exception names that id, and the separator and phone input
    // are never searched.
    missingId: {
    id = R.id.btnBack;
    IconButtonView button = ViewBindings.findChildViewById(rootView, id);
    if (button == null) {
      break missingId;
    }

    id = R.id.btnTrueIdentity;
    SecondaryButtonView secondaryButton = ViewBindings.findChildViewById(rootView, id);
    if (secondaryButton == null) {
      break missingId;
    }

    id = R.id.btnTrueMoney;
    SecondaryButtonView thirdButton = ViewBindings.findChildViewById(rootView, id);
    if (thirdButton == null) {
      break missingId;
    }

    id = R.id.btnTrueMoneyAccount;
    SecondaryButtonView fourthButton = ViewBindings.findChildViewById(rootView, id);
    if (fourthButton == null) {
      break missingId;
    }

    id = R.id.btnVerifyPhoneInput;
    PrimaryButtonView primaryButton = ViewBindings.findChildViewById(rootView, id);
    if (primaryButton == null) {
      break missingId;
    }

    id = R.id.btnVerifyPhoneOr;
    SeparatorWithText separator = ViewBindings.findChildViewById(rootView, id);
    if (separator == null) {
      break missingId;
    }

    id = R.id.phoneInput;
    PhoneNumberTextField phoneInput = ViewBindings.findChildViewById(rootView, id);
    if (phoneInput == null) {
      break missingId;
    }

      // Runs only when all seven views were found. A root that is not a FrameLayout throws a
      // ClassCastException here.
      return new FragmentLoginBinding((FrameLayout) rootView, button, secondaryButton, thirdButton, fourthButton, primaryButton, separator, phoneInput);
    }
    // Converts the failing id to its full resource name for the exception message.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
