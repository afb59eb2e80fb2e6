// Written by hand in the form of a generated view binding for layout fragment_phone_otp_verification.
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
 * Wraps an inflated fragment_phone_otp_verification tree rooted at a FrameLayout, exposing an icon
 * button and a six-digit OTP view. The inflate overloads produce the root and call bind, which
 * finds both children by id and throws if either is absent.
 */
public final class FragmentPhoneOtpVerificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IconButtonView button;

  @NonNull
  public final SixDigitsOTPView otpInput;

  /** The same view as {@link #otpInput} (id otpView). */
  @NonNull
  public final SixDigitsOTPView otpView;

  /**
   * Takes only two child views. The otpView field has no parameter of its own and is filled from
   * otpInput.
   */
  public FragmentPhoneOtpVerificationBinding(@NonNull FrameLayout rootView, @NonNull IconButtonView button, @NonNull SixDigitsOTPView otpInput) {
    this.rootView = rootView;
    this.button = button;
    this.otpInput = otpInput;
    this.otpView = otpInput;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneOtpVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneOtpVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attachment, if requested, happens on the next
    // lines, which need a non-null parent.
    View root = inflater.inflate(R.layout.fragment_phone_otp_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneOtpVerificationBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id set to the missing view's id, which the code after the
    // block reports.
    missingId: {
    // The view with id ibClose is stored in the field named button.
    id = R.id.ibClose;
    IconButtonView button = ViewBindings.findChildViewById(rootView, id);
    if (button == null) {
      break missingId;
    }

    id = R.id.otpView;
    SixDigitsOTPView otpInput = ViewBindings.findChildViewById(rootView, id);
    if (otpInput == null) {
      break missingId;
    }

      // The FrameLayout cast fails with ClassCastException if the layout root is another type.
      return new FragmentPhoneOtpVerificationBinding((FrameLayout) rootView, button, otpInput);
    }
    // Builds the exception message from the resource name of the first id not found, so a layout
    // change that drops a view is easy to trace.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
