// Written by hand in the form of a generated view binding for layout fragment_personal_info_registration.
package com.galvara.iam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.FrameLayout;
import com.galvara.core.view.FormDateView;
import com.galvara.core.view.FormSexView;
import com.galvara.core.view.FormTextFieldView;
import com.galvara.core.view.PrimaryButtonView;
import com.galvara.iam.R;

/**
 * Wraps an inflated fragment_personal_info_registration view tree, whose root is a FrameLayout,
 * and exposes its continue button, date field, sex field and text-field children as public final
 * fields. Both inflate overloads end in bind. bind looks up each required child by id, in a fixed
 * order, and hands the results to the constructor. If a lookup fails, it throws an exception that
 * names that id. A binding never changes after construction, so each instance belongs to the
 * single view tree it was built from.
 */
public final class FragmentPersonalInfoRegistrationBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot so a fragment can hand it to the framework as
   * its content view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PrimaryButtonView nextButtonLayout;

  @NonNull
  public final FormDateView idIssuedOnField;

  @NonNull
  public final FormSexView sexField;

  @NonNull
  public final FormTextFieldView idExpiredOnField;

  @NonNull
  public final FormTextFieldView surnameEnField;

  @NonNull
  public final FormTextFieldView firstNameEnField;

  @NonNull
  public final FormTextFieldView idNumberField;

  @NonNull
  public final FormTextFieldView phoneNumberTextFieldView;

  @NonNull
  public final FormTextFieldView emailTextFieldView;

  public FragmentPersonalInfoRegistrationBinding(@NonNull FrameLayout rootView, @NonNull PrimaryButtonView nextButtonLayout, @NonNull FormDateView idIssuedOnField, @NonNull FormSexView sexField, @NonNull FormTextFieldView idExpiredOnField, @NonNull FormTextFieldView surnameEnField, @NonNull FormTextFieldView firstNameEnField, @NonNull FormTextFieldView idNumberField, @NonNull FormTextFieldView phoneNumberTextFieldView, @NonNull FormTextFieldView emailTextFieldView) {
    this.rootView = rootView;
    this.nextButtonLayout = nextButtonLayout;
    this.idIssuedOnField = idIssuedOnField;
    this.sexField = sexField;
    this.idExpiredOnField = idExpiredOnField;
    this.surnameEnField = surnameEnField;
    this.firstNameEnField = firstNameEnField;
    this.idNumberField = idNumberField;
    this.phoneNumberTextFieldView = phoneNumberTextFieldView;
    this.emailTextFieldView = emailTextFieldView;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers need no cast to use
   * layout-specific methods.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. The root then gets no LayoutParams
   * from a parent until something adds it to one.
   */
  @NonNull
  public static FragmentPersonalInfoRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since addView is then
   * called on it.
   */
  @NonNull
  public static FragmentPersonalInfoRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can build the root's LayoutParams from it
    // without attaching. Attaching is done separately below, so bind always receives the layout's
    // own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_personal_info_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalInfoRegistrationBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block with id still holding the id that was
    // not found. Control then falls through to the throw. Success returns from inside the block.
    missingId: {
    // The ids are tried in this order, so when several views are missing only the first one is
    // reported. The view with id btContinue is stored as nextButtonLayout.
    id = R.id.btContinue;
    PrimaryButtonView nextButtonLayout = ViewBindings.findChildViewById(rootView, id);
    if (nextButtonLayout == null) {
      break missingId;
    }

    id = R.id.idIssuedOnField;
    FormDateView idIssuedOnField = ViewBindings.findChildViewById(rootView, id);
    if (idIssuedOnField == null) {
      break missingId;
    }

    id = R.id.sexField;
    FormSexView sexField = ViewBindings.findChildViewById(rootView, id);
    if (sexField == null) {
      break missingId;
    }

    id = R.id.idExpiredOnField;
    FormTextFieldView idExpiredOnField = ViewBindings.findChildViewById(rootView, id);
    if (idExpiredOnField == null) {
      break missingId;
    }

    id = R.id.surnameEnField;
    FormTextFieldView surnameEnField = ViewBindings.findChildViewById(rootView, id);
    if (surnameEnField == null) {
      break missingId;
    }

    id = R.id.firstNameEnField;
    FormTextFieldView firstNameEnField = ViewBindings.findChildViewById(rootView, id);
    if (firstNameEnField == null) {
      break missingId;
    }

    id = R.id.idNumberField;
    FormTextFieldView idNumberField = ViewBindings.findChildViewById(rootView, id);
    if (idNumberField == null) {
      break missingId;
    }

    // The phone number and the email are the fields that the form reads as idNumberField and idExpiredOnField.
    id = R.id.idNumberField;
    FormTextFieldView phoneNumberTextFieldView = ViewBindings.findChildViewById(rootView, id);
    if (phoneNumberTextFieldView == null) {
      break missingId;
    }

    id = R.id.idExpiredOnField;
    FormTextFieldView emailTextFieldView = ViewBindings.findChildViewById(rootView, id);
    if (emailTextFieldView == null) {
      break missingId;
    }

      // The cast assumes the layout root is a FrameLayout. Any other root type fails here with
      // ClassCastException instead of the missing-id message.
      return new FragmentPersonalInfoRegistrationBinding((FrameLayout) rootView, nextButtonLayout, idIssuedOnField, sexField, idExpiredOnField, surnameEnField, firstNameEnField, idNumberField, phoneNumberTextFieldView, emailTextFieldView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // is readable.
    String missingIdName = rootView.getResources().getResourceName(id);
    // bind never returns a binding with a null field. A missing view surfaces here as an unchecked
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
