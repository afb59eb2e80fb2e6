// Written by hand in the form of a generated view binding for layout fragment_payment_verification_poll.
package com.galvara.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.core.view.PrimaryButtonView;
import com.galvara.payment.R;

/**
 * Binds layout fragment_payment_verification_poll to its single PrimaryButtonView under a
 * LinearLayoutCompat root.
 */
public final class FragmentPaymentVerificationPollBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final PrimaryButtonView button;

  public FragmentPaymentVerificationPollBinding(@NonNull LinearLayoutCompat rootView, @NonNull PrimaryButtonView button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentVerificationPollBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentVerificationPollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds to parent only when asked, so bind receives the layout's root.
    View root = inflater.inflate(R.layout.fragment_payment_verification_poll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentVerificationPollBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field button comes from the view with id cancelBtn; the generic lookup casts it on
      // assignment, so that view must be a PrimaryButtonView.
      id = R.id.cancelBtn;
      PrimaryButtonView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Needs the root to be a LinearLayoutCompat; other root types throw ClassCastException here.
      return new FragmentPaymentVerificationPollBinding((LinearLayoutCompat) rootView, button);
    }
    // id still holds R.id.cancelBtn, the only id searched, so the message names that view.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
