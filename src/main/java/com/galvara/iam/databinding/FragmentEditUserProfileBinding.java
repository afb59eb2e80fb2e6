// Written by hand in the form of a generated view binding for layout fragment_edit_user_profile.
package com.galvara.iam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.ScrollView;
import com.galvara.core.view.FormDateView;
import com.galvara.core.view.FormSexView;
import com.galvara.core.view.FormTextFieldView;
import com.galvara.core.view.IconButtonView;
import com.galvara.core.view.PrimaryButtonView;
import com.galvara.iam.R;

public final class FragmentEditUserProfileBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Icon button found under R.id.backButton.
   */
  @NonNull
  public final IconButtonView button;

  /**
   * Primary button found under R.id.saveButton.
   */
  @NonNull
  public final PrimaryButtonView primaryButton;

  /**
   * The remaining six fields are each found under an id of the same name as the field.
   */
  @NonNull
  public final FormDateView birthdateField;

  @NonNull
  public final FormSexView genderField;

  @NonNull
  public final FormTextFieldView firstnameField;

  @NonNull
  public final FormTextFieldView lastnameField;

  @NonNull
  public final FormTextFieldView emailField;

  @NonNull
  public final FormTextFieldView phoneField;

  /**
   * Arguments must come in the same order bind finds them. The four FormTextFieldView parameters
   * share a type, so swapping two of them still compiles and silently binds the wrong fields.
   */
  public FragmentEditUserProfileBinding(@NonNull ScrollView rootView, @NonNull IconButtonView button, @NonNull PrimaryButtonView primaryButton, @NonNull FormDateView birthdateField, @NonNull FormSexView genderField, @NonNull FormTextFieldView firstnameField, @NonNull FormTextFieldView lastnameField, @NonNull FormTextFieldView emailField, @NonNull FormTextFieldView phoneField) {
    this.rootView = rootView;
    this.button = button;
    this.primaryButton = primaryButton;
    this.birthdateField = birthdateField;
    this.genderField = genderField;
    this.firstnameField = firstnameField;
    this.lastnameField = lastnameField;
    this.emailField = emailField;
    this.phoneField = phoneField;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditUserProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params. The addView below does the attaching when
    // attachToParent is true and needs a non-null parent for it.
    View root = inflater.inflate(R.layout.fragment_edit_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds eight views in the order back button, save button, birthdate, gender, first name, last
   * name, email, phone, and stops at the first one missing.
   */
  @NonNull
  public static FragmentEditUserProfileBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the failing view. Example:
    // if backButton, saveButton and birthdateField are found but genderField is not, id holds
    // R.id.genderField and the four text fields are never searched.
    missingId: {
    id = R.id.backButton;
    IconButtonView button = ViewBindings.findChildViewById(rootView, id);
    if (button == null) {
      break missingId;
    }

    id = R.id.saveButton;
    PrimaryButtonView primaryButton = ViewBindings.findChildViewById(rootView, id);
    if (primaryButton == null) {
      break missingId;
    }

    id = R.id.birthdateField;
    FormDateView birthdateField = ViewBindings.findChildViewById(rootView, id);
    if (birthdateField == null) {
      break missingId;
    }

    id = R.id.genderField;
    FormSexView genderField = ViewBindings.findChildViewById(rootView, id);
    if (genderField == null) {
      break missingId;
    }

    id = R.id.firstnameField;
    FormTextFieldView firstnameField = ViewBindings.findChildViewById(rootView, id);
    if (firstnameField == null) {
      break missingId;
    }

    id = R.id.lastnameField;
    FormTextFieldView lastnameField = ViewBindings.findChildViewById(rootView, id);
    if (lastnameField == null) {
      break missingId;
    }

    id = R.id.emailField;
    FormTextFieldView emailField = ViewBindings.findChildViewById(rootView, id);
    if (emailField == null) {
      break missingId;
    }

    id = R.id.phoneField;
    FormTextFieldView phoneField = ViewBindings.findChildViewById(rootView, id);
    if (phoneField == null) {
      break missingId;
    }

      // Reached only when all eight lookups succeeded. A root that is not a ScrollView throws a
      // ClassCastException here.
      return new FragmentEditUserProfileBinding((ScrollView) rootView, button, primaryButton, birthdateField, genderField, firstnameField, lastnameField, emailField, phoneField);
    }
    // Builds the message from the full resource name of the id that failed, so the exception text
    // says which view the layout lacks.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
