// Made by hand in the form of a generated view binding, for layout/dialog_waiting_verification_email.xml.
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.core.view.PrimaryButtonView;
import com.galvara.core.view.SecondaryButtonView;
import com.galvara.foundation.R;

/**
 * Binds dialog_waiting_verification_email: two texts, a primary resend button and a secondary
 * cancel button under a LinearLayout root. All four children are required by bind.
 */
public final class DialogWaitingVerificationEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with id tv_resend_description, so the layout must keep that id for this
   * field.
   */
  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvResendLink;

  @NonNull
  public final PrimaryButtonView btnResend;

  @NonNull
  public final SecondaryButtonView btnCancel;

  public DialogWaitingVerificationEmailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMessage, @NonNull TextView tvResendLink, @NonNull PrimaryButtonView btnResend, @NonNull SecondaryButtonView btnCancel) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
    this.tvResendLink = tvResendLink;
    this.btnResend = btnResend;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWaitingVerificationEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the root's own layout_* attributes until some container
    // adds the view and gives it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWaitingVerificationEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is added by hand below, so the value
    // returned stays the root that bind expects.
    View root = inflater.inflate(R.layout.dialog_waiting_verification_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWaitingVerificationEmailBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in field order and stop at the first miss. If btn_resend is absent,
    // btn_cancel is never searched and the message names btn_resend.
    missingId: {
      id = R.id.tv_resend_description;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }
      id = R.id.tv_resend_link;
      TextView tvResendLink = ViewBindings.findChildViewById(rootView, id);
      if (tvResendLink == null) {
        break missingId;
      }
      id = R.id.btn_resend;
      PrimaryButtonView btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }
      id = R.id.btn_cancel;
      SecondaryButtonView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }
      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogWaitingVerificationEmailBinding((LinearLayout) rootView, tvMessage, tvResendLink, btnResend, btnCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
