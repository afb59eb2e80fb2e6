// Written by hand in the form of a generated view binding for layout fragment_register_otp_verification.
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
import com.galvara.core.view.SixDigitsOTPView;
import com.galvara.iam.R;

/**
 * Wraps an inflated fragment_register_otp_verification tree rooted at a FrameLayout, exposing an
 * icon button and a six-digit OTP view. inflate hands the root to bind, which requires both
 * children by id and throws naming the first one it cannot find.
 */
public final class FragmentRegisterOtpVerificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IconButtonView toolbar;

  @NonNull
  public final SixDigitsOTPView otpView;

  /**
   * Stores the two views unchecked. bind is what guarantees they are non-null.
   */
  public FragmentRegisterOtpVerificationBinding(@NonNull FrameLayout rootView, @NonNull IconButtonView toolbar, @NonNull SixDigitsOTPView otpView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.otpView = otpView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterOtpVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterOtpVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, sets the root's LayoutParams only. Attaching happens below and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_register_otp_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterOtpVerificationBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup exits this block, leaving id equal to the id that was not found.
    missingId: {
    // The field named toolbar is the view with id backButton.
    id = R.id.backButton;
    IconButtonView toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) {
      break missingId;
    }

    id = R.id.otpView;
    SixDigitsOTPView otpView = ViewBindings.findChildViewById(rootView, id);
    if (otpView == null) {
      break missingId;
    }

      // The cast requires the layout root to be a FrameLayout. Another root type throws
      // ClassCastException here.
      return new FragmentRegisterOtpVerificationBinding((FrameLayout) rootView, toolbar, otpView);
    }
    // Looks up the resource name of the missing id for the exception message.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
