// Written by hand in the form of a generated view binding for layout fragment_delivery_information
// (its views as the screen's decompiled bind, app/payment/checkout/DeliveryInformationBinder.kt, looks them up).
package com.galvara.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.core.view.FormTextFieldView;
import com.galvara.core.view.PrimaryButtonView;
import com.galvara.core.view.ToolbarView;
import com.galvara.payment.R;
import com.galvara.payment.view.SelectableLocationSectionView;

/**
 * Binds the delivery information form, four text fields, a location section, a submit button and a
 * toolbar, under a LinearLayoutCompat root.
 */
public final class FragmentDeliveryInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Field names do not follow the layout ids; bind fills nameField from etlAddress1,
   * contactNameField from etlAddress2, phoneField from etlDistrict and noteField from etlProvince.
   */
  @NonNull
  public final FormTextFieldView nameField;

  @NonNull
  public final FormTextFieldView contactNameField;

  @NonNull
  public final PrimaryButtonView submitButton;

  /**
   * Filled from the locationView id.
   */
  @NonNull
  public final SelectableLocationSectionView addressViewSavedLocation;

  @NonNull
  public final FormTextFieldView phoneField;

  @NonNull
  public final FormTextFieldView noteField;

  @NonNull
  public final ToolbarView toolbarView;

  /**
   * Four parameters are FormTextFieldView, so swapping any two of them compiles yet puts the wrong
   * view in a field; the call in bind must keep this parameter order.
   */
  public FragmentDeliveryInformationBinding(@NonNull LinearLayoutCompat rootView, @NonNull FormTextFieldView nameField, @NonNull FormTextFieldView contactNameField, @NonNull PrimaryButtonView submitButton, @NonNull SelectableLocationSectionView addressViewSavedLocation, @NonNull FormTextFieldView phoneField, @NonNull FormTextFieldView noteField, @NonNull ToolbarView toolbarView) {
    this.rootView = rootView;
    this.nameField = nameField;
    this.contactNameField = contactNameField;
    this.submitButton = submitButton;
    this.addressViewSavedLocation = addressViewSavedLocation;
    this.phoneField = phoneField;
    this.noteField = noteField;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // The return type is narrowed to LinearLayoutCompat, so callers get the root without casting.
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached by the inflater; it is added below only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_delivery_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryInformationBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order differs from the constructor's parameter order: the submit button is looked
    // up first, so if several views are missing the message names btnSubmitAddress ahead of the
    // text fields.
    missingId: {
      // submitButton is filled from the btnSubmitAddress id.
      id = R.id.btnSubmitAddress;
      PrimaryButtonView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.etlAddress1;
      FormTextFieldView nameField = ViewBindings.findChildViewById(rootView, id);
      if (nameField == null) {
        break missingId;
      }

      id = R.id.etlAddress2;
      FormTextFieldView contactNameField = ViewBindings.findChildViewById(rootView, id);
      if (contactNameField == null) {
        break missingId;
      }

      // Example: with etlAddress1 and etlAddress2 found but etlDistrict absent, id is
      // R.id.etlDistrict at the break, and the message names that id, not phoneField.
      id = R.id.etlDistrict;
      FormTextFieldView phoneField = ViewBindings.findChildViewById(rootView, id);
      if (phoneField == null) {
        break missingId;
      }

      id = R.id.etlProvince;
      FormTextFieldView noteField = ViewBindings.findChildViewById(rootView, id);
      if (noteField == null) {
        break missingId;
      }

      id = R.id.locationView;
      SelectableLocationSectionView addressViewSavedLocation = ViewBindings.findChildViewById(rootView, id);
      if (addressViewSavedLocation == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      ToolbarView toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // The arguments are regrouped from lookup order into parameter order here; the cast needs a
      // LinearLayoutCompat root or throws ClassCastException.
      return new FragmentDeliveryInformationBinding((LinearLayoutCompat) rootView, nameField, contactNameField, submitButton, addressViewSavedLocation, phoneField, noteField, toolbarView);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
