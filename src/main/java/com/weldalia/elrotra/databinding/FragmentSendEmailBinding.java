/*
 * Binds the e-mail sheet layout from a root view that has already been inflated. bind looks up the
 * title, subtitle, e-mail field, invalid-address text and send button by id in nested checks, then
 * builds the binding from them. Each nested level runs only if the view before it was found. The
 * first null leaves id set to that view's id and falls through to the throw.
 */
package com.weldalia.elrotra.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.core.view.PrimaryButtonView;
import com.weldalia.elrotra.R;

/** View binding of layout fragment_send_email, the e-mail-a-document sheet (written by hand, like the generated ones). */
public final class FragmentSendEmailBinding implements ViewBinding {
  /**
   * The root view passed to bind, cast to LinearLayout, and returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final EditText emailEditText;

  /**
   * The text shown for an invalid address. This class only holds a reference to it; nothing here
   * changes its visibility.
   */
  @NonNull
  public final TextView txtInvalidEmail;

  @NonNull
  public final PrimaryButtonView sendBtnView;

  /**
   * Stores the five views and the root unchecked. Going through bind is what ensures they come
   * from the layout.
   */
  public FragmentSendEmailBinding(@NonNull LinearLayout rootView, @NonNull TextView titleTextView,
      @NonNull TextView subtitleTextView, @NonNull EditText emailEditText,
      @NonNull TextView txtInvalidEmail, @NonNull PrimaryButtonView sendBtnView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
    this.emailEditText = emailEditText;
    this.txtInvalidEmail = txtInvalidEmail;
    this.sendBtnView = sendBtnView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Takes the layout's own root, not a parent that contains it. The root must be a LinearLayout,
   * or the cast in the innermost branch fails.
   */
  @NonNull
  public static FragmentSendEmailBinding bind(@NonNull View rootView) {
    // id is reassigned before each later lookup, so it always names the last view searched for.
    int id = R.id.title_text_view;
    TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
    if (titleTextView != null) {
      id = R.id.subtitle_text_view;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView != null) {
        id = R.id.email_edit_text;
        EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
        if (emailEditText != null) {
          id = R.id.txt_invalid_email;
          TextView txtInvalidEmail = ViewBindings.findChildViewById(rootView, id);
          if (txtInvalidEmail != null) {
            id = R.id.send_btn_view;
            PrimaryButtonView sendBtnView = ViewBindings.findChildViewById(rootView, id);
            if (sendBtnView != null) {
              // Reached only when all five lookups returned non-null views.
              return new FragmentSendEmailBinding((LinearLayout) rootView, titleTextView,
                  subtitleTextView, emailEditText, txtInvalidEmail, sendBtnView);
            }
          }
        }
      }
    }
    // Reports the missing view by resource name, for example package:id/send_btn_view if the
    // button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
