// Written by hand in the form of a generated view binding for layout fragment_manage_delivery_information
// (its views as the screen's decompiled bind, address/ManageDeliveryInformationBindingFunction.kt, looks them up).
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

/**
 * Binds the manage delivery information form: four text fields, a location section, two buttons
 * and a toolbar, under a LinearLayoutCompat root.
 */
public final class FragmentManageDeliveryInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A SecondaryButtonView, while btnAction below is a PrimaryButtonView; their different types
   * keep them from being swapped in the constructor.
   */
  @NonNull
  public final SecondaryButtonView btnActivateAddress;

  @NonNull
  public final PrimaryButtonView btnAction;

  /**
   * This and the next three fields are all FormTextFieldView, each looked up by an id of the same
   * name.
   */
  @NonNull
  public final FormTextFieldView manageDeliveryAddressName;

  @NonNull
  public final FormTextFieldView manageDeliveryInformationContactName;

  @NonNull
  public final FormTextFieldView manageDeliveryInformationNote;

  @NonNull
  public final FormTextFieldView manageDeliveryInformationPhone;

  @NonNull
  public final SelectableLocationSectionView manageDeliveryLocation;

  @NonNull
  public final ToolbarView toolbarLayout;

  /**
   * The four FormTextFieldView parameters come in the order address name, contact name, note,
   * phone; a swap among them still compiles, so the call in bind has to keep this order.
   */
  public FragmentManageDeliveryInformationBinding(@NonNull LinearLayoutCompat rootView, @NonNull SecondaryButtonView btnActivateAddress, @NonNull PrimaryButtonView btnAction, @NonNull FormTextFieldView manageDeliveryAddressName, @NonNull FormTextFieldView manageDeliveryInformationContactName, @NonNull FormTextFieldView manageDeliveryInformationNote, @NonNull FormTextFieldView manageDeliveryInformationPhone, @NonNull SelectableLocationSectionView manageDeliveryLocation, @NonNull ToolbarView toolbarLayout) {
    this.rootView = rootView;
    this.btnActivateAddress = btnActivateAddress;
    this.btnAction = btnAction;
    this.manageDeliveryAddressName = manageDeliveryAddressName;
    this.manageDeliveryInformationContactName = manageDeliveryInformationContactName;
    this.manageDeliveryInformationNote = manageDeliveryInformationNote;
    this.manageDeliveryInformationPhone = manageDeliveryInformationPhone;
    this.manageDeliveryLocation = manageDeliveryLocation;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageDeliveryInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root has no parent-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageDeliveryInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added below on request, so a null parent works only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_manage_delivery_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageDeliveryInformationBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id first, so a break leaves id on the view that was not found and the
    // lookups after it are skipped.
    missingId: {
      // Lookups run in this order: both buttons first, then the form fields, location and toolbar;
      // with several views missing, the earliest one here is the one reported.
      id = R.id.btnActivateAddress;
      SecondaryButtonView btnActivateAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnActivateAddress == null) {
        break missingId;
      }

      id = R.id.btnAction;
      PrimaryButtonView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayoutCompat content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.manageDeliveryAddressName;
      FormTextFieldView manageDeliveryAddressName = ViewBindings.findChildViewById(rootView, id);
      if (manageDeliveryAddressName == null) {
        break missingId;
      }

      // Example: if manageDeliveryAddressName is found but this contact field is not, the break
      // leaves id at R.id.manageDeliveryInformationContactName and the message names it.
      id = R.id.manageDeliveryInformationContactName;
      FormTextFieldView manageDeliveryInformationContactName = ViewBindings.findChildViewById(rootView, id);
      if (manageDeliveryInformationContactName == null) {
        break missingId;
      }

      id = R.id.manageDeliveryInformationNote;
      FormTextFieldView manageDeliveryInformationNote = ViewBindings.findChildViewById(rootView, id);
      if (manageDeliveryInformationNote == null) {
        break missingId;
      }

      id = R.id.manageDeliveryInformationPhone;
      FormTextFieldView manageDeliveryInformationPhone = ViewBindings.findChildViewById(rootView, id);
      if (manageDeliveryInformationPhone == null) {
        break missingId;
      }

      id = R.id.manageDeliveryLocation;
      SelectableLocationSectionView manageDeliveryLocation = ViewBindings.findChildViewById(rootView, id);
      if (manageDeliveryLocation == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      ToolbarView toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Runs only after every lookup above has succeeded; the cast needs a LinearLayoutCompat
      // root, otherwise it throws ClassCastException.
      return new FragmentManageDeliveryInformationBinding((LinearLayoutCompat) rootView, btnActivateAddress, btnAction, manageDeliveryAddressName, manageDeliveryInformationContactName, manageDeliveryInformationNote, manageDeliveryInformationPhone, manageDeliveryLocation, toolbarLayout);
    }
    // getResourceName expands the int id into its package:type/entry name so the message shows
    // which layout id was missing.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
