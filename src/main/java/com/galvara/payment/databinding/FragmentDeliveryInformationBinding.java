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

public final class FragmentDeliveryInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FormTextFieldView address1;

  @NonNull
  public final FormTextFieldView address2;

  @NonNull
  public final PrimaryButtonView address3;

  @NonNull
  public final SelectableLocationSectionView addressViewSavedLocation;

  @NonNull
  public final FormTextFieldView latitude;

  @NonNull
  public final FormTextFieldView longitude;

  @NonNull
  public final ToolbarView toolbarView;

  public FragmentDeliveryInformationBinding(@NonNull LinearLayoutCompat rootView, @NonNull FormTextFieldView address1, @NonNull FormTextFieldView address2, @NonNull PrimaryButtonView address3, @NonNull SelectableLocationSectionView addressViewSavedLocation, @NonNull FormTextFieldView latitude, @NonNull FormTextFieldView longitude, @NonNull ToolbarView toolbarView) {
    this.rootView = rootView;
    this.address1 = address1;
    this.address2 = address2;
    this.address3 = address3;
    this.addressViewSavedLocation = addressViewSavedLocation;
    this.latitude = latitude;
    this.longitude = longitude;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_delivery_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryInformationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnSubmitAddress;
      PrimaryButtonView address3 = ViewBindings.findChildViewById(rootView, id);
      if (address3 == null) {
        break missingId;
      }

      id = R.id.etlAddress1;
      FormTextFieldView address1 = ViewBindings.findChildViewById(rootView, id);
      if (address1 == null) {
        break missingId;
      }

      id = R.id.etlAddress2;
      FormTextFieldView address2 = ViewBindings.findChildViewById(rootView, id);
      if (address2 == null) {
        break missingId;
      }

      id = R.id.etlDistrict;
      FormTextFieldView latitude = ViewBindings.findChildViewById(rootView, id);
      if (latitude == null) {
        break missingId;
      }

      id = R.id.etlProvince;
      FormTextFieldView longitude = ViewBindings.findChildViewById(rootView, id);
      if (longitude == null) {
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

      return new FragmentDeliveryInformationBinding((LinearLayoutCompat) rootView, address1, address2, address3, addressViewSavedLocation, latitude, longitude, toolbarView);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
