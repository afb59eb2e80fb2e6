// Written by hand in the form of a generated view binding for layout fragment_manage_delivery_information.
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
import com.galvara.core.view.SecondaryButtonView;
import com.galvara.core.view.ToolbarView;
import com.galvara.payment.R;
import com.galvara.payment.view.SelectableLocationSectionView;

public final class FragmentManageDeliveryInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SecondaryButtonView deleteButton;

  @NonNull
  public final PrimaryButtonView primaryButton;

  @NonNull
  public final FormTextFieldView guildNoInput;

  @NonNull
  public final FormTextFieldView postCodeInput;

  @NonNull
  public final FormTextFieldView remarkInput;

  @NonNull
  public final FormTextFieldView streetInput;

  @NonNull
  public final SelectableLocationSectionView selectableSection;

  @NonNull
  public final ToolbarView toolbar;

  public FragmentManageDeliveryInformationBinding(@NonNull LinearLayoutCompat rootView, @NonNull SecondaryButtonView deleteButton, @NonNull PrimaryButtonView primaryButton, @NonNull FormTextFieldView guildNoInput, @NonNull FormTextFieldView postCodeInput, @NonNull FormTextFieldView remarkInput, @NonNull FormTextFieldView streetInput, @NonNull SelectableLocationSectionView selectableSection, @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.primaryButton = primaryButton;
    this.guildNoInput = guildNoInput;
    this.postCodeInput = postCodeInput;
    this.remarkInput = remarkInput;
    this.streetInput = streetInput;
    this.selectableSection = selectableSection;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageDeliveryInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageDeliveryInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_manage_delivery_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageDeliveryInformationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.deleteButton;
      SecondaryButtonView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      PrimaryButtonView primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.guildNoInput;
      FormTextFieldView guildNoInput = ViewBindings.findChildViewById(rootView, id);
      if (guildNoInput == null) {
        break missingId;
      }

      id = R.id.postCodeInput;
      FormTextFieldView postCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (postCodeInput == null) {
        break missingId;
      }

      id = R.id.remarkInput;
      FormTextFieldView remarkInput = ViewBindings.findChildViewById(rootView, id);
      if (remarkInput == null) {
        break missingId;
      }

      id = R.id.streetInput;
      FormTextFieldView streetInput = ViewBindings.findChildViewById(rootView, id);
      if (streetInput == null) {
        break missingId;
      }

      id = R.id.selectableSection;
      SelectableLocationSectionView selectableSection = ViewBindings.findChildViewById(rootView, id);
      if (selectableSection == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentManageDeliveryInformationBinding((LinearLayoutCompat) rootView, deleteButton, primaryButton, guildNoInput, postCodeInput, remarkInput, streetInput, selectableSection, toolbar);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
