/*
 * Binds the pre-consultation layout. inflate builds R.layout.fragment_pre_consultation_activity,
 * and bind looks up four child views by id: an appointment view, a primary button, a documents
 * view and a toolbar. It stores them with the root through the constructor. A missing child makes
 * bind throw a NullPointerException naming its id, and a root that is not a LinearLayout makes the
 * cast fail.
 */
package com.weldalia.elrotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.core.view.PrimaryButtonView;
import com.galvara.core.view.ToolbarView;
import com.weldalia.elrotra.R;
import com.weldalia.elrotra.core.activity.view.ConsultationDocumentsView;
import com.weldalia.elrotra.core.view.AppointmentActivityView;

/** View binding of layout fragment_pre_consultation_activity (written by hand, like the generated ones). */
public final class FragmentPreConsultationActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppointmentActivityView preConsultationDoctorInformation;

  @NonNull
  public final PrimaryButtonView doctorChatAssistButton;

  @NonNull
  public final ConsultationDocumentsView partnerFileSelectFragment;

  @NonNull
  public final ToolbarView preConsultationDialog;

  /**
   * Keeps the views as given without checks. The field types match the custom view classes found
   * under each id in bind.
   */
  public FragmentPreConsultationActivityBinding(@NonNull LinearLayout rootView, @NonNull AppointmentActivityView preConsultationDoctorInformation, @NonNull PrimaryButtonView doctorChatAssistButton, @NonNull ConsultationDocumentsView partnerFileSelectFragment, @NonNull ToolbarView preConsultationDialog) {
    this.rootView = rootView;
    this.preConsultationDoctorInformation = preConsultationDoctorInformation;
    this.doctorChatAssistButton = doctorChatAssistButton;
    this.partnerFileSelectFragment = partnerFileSelectFragment;
    this.preConsultationDialog = preConsultationDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreConsultationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: there are no container layout params and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreConsultationActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the inflater returns the layout's own root, which bind
    // needs. Attaching is done separately by addView.
    View root = inflater.inflate(R.layout.fragment_pre_consultation_activity, parent, false);
    // This branch requires a non-null parent; passing true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreConsultationActivityBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when a lookup returns null this holds the id that failed,
    // and the error message uses it.
    int id;
    // A null result breaks out of this block. Only a complete set of views reaches the return
    // inside it.
    missingId: {
      id = R.id.pre_consultation_doctor_information;
      AppointmentActivityView preConsultationDoctorInformation = ViewBindings.findChildViewById(rootView, id);
      if (preConsultationDoctorInformation == null) {
        break missingId;
      }

      id = R.id.doctor_chat_assist_button;
      PrimaryButtonView doctorChatAssistButton = ViewBindings.findChildViewById(rootView, id);
      if (doctorChatAssistButton == null) {
        break missingId;
      }

      id = R.id.partner_file_select_fragment;
      ConsultationDocumentsView partnerFileSelectFragment = ViewBindings.findChildViewById(rootView, id);
      if (partnerFileSelectFragment == null) {
        break missingId;
      }

      id = R.id.pre_consultation_dialog;
      ToolbarView preConsultationDialog = ViewBindings.findChildViewById(rootView, id);
      if (preConsultationDialog == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null views. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new FragmentPreConsultationActivityBinding((LinearLayout) rootView, preConsultationDoctorInformation, doctorChatAssistButton, partnerFileSelectFragment, preConsultationDialog);
    }
    // Reports the first missing view in lookup order by its resource name, for example
    // package:id/doctor_chat_assist_button when the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
