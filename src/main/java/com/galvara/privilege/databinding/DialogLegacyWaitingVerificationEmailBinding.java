// Written by hand in the form of a generated view binding for layout dialog_legacy_waiting_verification_email.
package com.galvara.privilege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.privilege.ui.LegacyWaitingEmailBinder;
import com.galvara.core.view.PrimaryButtonView;
import com.galvara.privilege.R;

/**
 * Typed holder for layout dialog_legacy_waiting_verification_email: a PrimaryButtonView, a
 * subtitle TextView and a resend TextView under a LinearLayout root.
 */
public final class DialogLegacyWaitingVerificationEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrimaryButtonView btnDismissLegacyWaitingVerification;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView btnResend;

  /**
   * The constructor only assigns; any check that the views exist happens in whatever builds it.
   */
  public DialogLegacyWaitingVerificationEmailBinding(@NonNull LinearLayout rootView,
      @NonNull PrimaryButtonView btnDismissLegacyWaitingVerification, @NonNull TextView tvSubtitle,
      @NonNull TextView btnResend) {
    this.rootView = rootView;
    this.btnDismissLegacyWaitingVerification = btnDismissLegacyWaitingVerification;
    this.tvSubtitle = tvSubtitle;
    this.btnResend = btnResend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLegacyWaitingVerificationEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLegacyWaitingVerificationEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached and the root is added to parent only on request, so bind receives this
    // layout's root.
    View root = inflater.inflate(R.layout.dialog_legacy_waiting_verification_email, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /** The required child views are looked up by {@link LegacyWaitingEmailBinder}. */
  @NonNull
  public static DialogLegacyWaitingVerificationEmailBinding bind(@NonNull View rootView) {
    // Delegates the whole lookup to LegacyWaitingEmailBinder's INSTANCE and returns its result
    // unchanged; this method has no missing-view check of its own, unlike the labelled-block
    // lookups in the other bindings.
    return LegacyWaitingEmailBinder.INSTANCE.invoke(rootView);
  }
}
