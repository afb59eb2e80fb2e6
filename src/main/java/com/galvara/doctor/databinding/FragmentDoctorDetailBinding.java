// Generated-style view binding for res/layout/fragment_doctor_detail.xml, written by hand.
package com.galvara.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.core.view.DefaultDoctorView;
import com.galvara.core.view.LargePrivilegeLogoListView;
import com.galvara.core.view.PrimaryButtonView;
import com.galvara.core.view.PrivilegeLogoListView;
import com.galvara.doctor.R;

/**
 * Holds eleven views of the doctor detail layout plus its FrameLayout root, typed with the app's
 * own view classes where the layout uses them. bind is the only way to build one.
 */
public final class FragmentDoctorDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PrimaryButtonView appointmentButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout doctorDetailAvailableScheduleLayout;

  /**
   * moreHospitalView and privilegeLogoList are different classes, LargePrivilegeLogoListView and
   * PrivilegeLogoListView, so code that sets both must use each one's own type.
   */
  @NonNull
  public final LargePrivilegeLogoListView moreHospitalView;

  @NonNull
  public final LinearLayout appointmentLayout;

  @NonNull
  public final LinearLayout consultLayout;

  @NonNull
  public final TextView consultationDurationText;

  @NonNull
  public final DefaultDoctorView doctorView;

  @NonNull
  public final TextView primarySpecialtyText;

  @NonNull
  public final PrivilegeLogoListView privilegeLogoList;

  @NonNull
  public final TextView workExperienceText;

  /**
   * Private, so every instance passes through bind's checks and no field is ever null.
   */
  private FragmentDoctorDetailBinding(@NonNull FrameLayout rootView, @NonNull PrimaryButtonView appointmentButton, @NonNull ImageView backButton, @NonNull LinearLayout doctorDetailAvailableScheduleLayout, @NonNull LargePrivilegeLogoListView moreHospitalView, @NonNull LinearLayout appointmentLayout, @NonNull LinearLayout consultLayout, @NonNull TextView consultationDurationText, @NonNull DefaultDoctorView doctorView, @NonNull TextView primarySpecialtyText, @NonNull PrivilegeLogoListView privilegeLogoList, @NonNull TextView workExperienceText) {
    this.rootView = rootView;
    this.appointmentButton = appointmentButton;
    this.backButton = backButton;
    this.doctorDetailAvailableScheduleLayout = doctorDetailAvailableScheduleLayout;
    this.moreHospitalView = moreHospitalView;
    this.appointmentLayout = appointmentLayout;
    this.consultLayout = consultLayout;
    this.consultationDurationText = consultationDurationText;
    this.doctorView = doctorView;
    this.primarySpecialtyText = primarySpecialtyText;
    this.privilegeLogoList = privilegeLogoList;
    this.workExperienceText = workExperienceText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoctorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoctorDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true, then adds the root itself; a null
    // parent with true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_doctor_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoctorDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent view, so with several missing the
    // error names only the earliest. findChildViewById searches below rootView and never matches
    // the root itself.
    missingId: {
      id = R.id.appointment_button;
      // findChildViewById returns whatever type the variable asks for, so a view with this id of
      // another class fails with ClassCastException here rather than at use.
      PrimaryButtonView appointmentButton = ViewBindings.findChildViewById(rootView, id);
      if (appointmentButton == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.doctor_detail_available_schedule_layout;
      LinearLayout doctorDetailAvailableScheduleLayout = ViewBindings.findChildViewById(rootView, id);
      if (doctorDetailAvailableScheduleLayout == null) {
        break missingId;
      }

      id = R.id.more_hospital_view;
      LargePrivilegeLogoListView moreHospitalView = ViewBindings.findChildViewById(rootView, id);
      if (moreHospitalView == null) {
        break missingId;
      }

      id = R.id.appointment_layout;
      LinearLayout appointmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (appointmentLayout == null) {
        break missingId;
      }

      id = R.id.consult_layout;
      LinearLayout consultLayout = ViewBindings.findChildViewById(rootView, id);
      if (consultLayout == null) {
        break missingId;
      }

      id = R.id.consultation_duration_text;
      TextView consultationDurationText = ViewBindings.findChildViewById(rootView, id);
      if (consultationDurationText == null) {
        break missingId;
      }

      id = R.id.doctor_view;
      // The view with id doctor_view must be declared as a DefaultDoctorView, or a subclass of it,
      // in the layout for this assignment to succeed.
      DefaultDoctorView doctorView = ViewBindings.findChildViewById(rootView, id);
      if (doctorView == null) {
        break missingId;
      }

      id = R.id.primary_specialty_text;
      TextView primarySpecialtyText = ViewBindings.findChildViewById(rootView, id);
      if (primarySpecialtyText == null) {
        break missingId;
      }

      id = R.id.privilege_logo_list;
      PrivilegeLogoListView privilegeLogoList = ViewBindings.findChildViewById(rootView, id);
      if (privilegeLogoList == null) {
        break missingId;
      }

      id = R.id.work_experience_text;
      TextView workExperienceText = ViewBindings.findChildViewById(rootView, id);
      if (workExperienceText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast requires a FrameLayout root.
      return new FragmentDoctorDetailBinding((FrameLayout) rootView, appointmentButton, backButton, doctorDetailAvailableScheduleLayout, moreHospitalView, appointmentLayout, consultLayout, consultationDurationText, doctorView, primarySpecialtyText, privilegeLogoList, workExperienceText);
    }
    // getResourceName gives the id's package:type/name form, for example ending in id/back_button,
    // so the message names the layout's id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
