// Generated-style view binding for res/layout/fragment_symptom_gathering.xml, written by hand.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.core.view.DefaultDoctorView;
import com.galvara.core.view.FormTextFieldView;
import com.galvara.core.view.PrimaryButtonView;
import com.galvara.doctor.R;
import com.skydoves.powerspinner.PowerSpinnerView;

/**
 * Gives typed access to the views of fragment_symptom_gathering. The constructor is private, so
 * instances come only from bind, either directly or through inflate, and never have a required
 * view missing.
 */
public final class FragmentSymptomGatheringBinding implements ViewBinding {
  /**
   * The view that bind was given, stored as a LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrimaryButtonView btnProceed;

  /**
   * editTextSymptom and formSymptom come from two separate IDs, edit_text_symptom and
   * form_symptom, so they are two different views and the layout must contain both.
   */
  @NonNull
  public final FormTextFieldView editTextSymptom;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgConsultationType;

  /**
   * loading and loadingView are two separate FrameLayouts, found by the IDs loading and
   * loading_view.
   */
  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final RecyclerView rvSymptomAttachment;

  @NonNull
  public final DefaultDoctorView selectedDoctorLayout;

  /**
   * spinnerDuration, durationSpinner and spSymptomDuration are bound from three distinct IDs:
   * spinner_duration, duration_spinner and sp_symptom_duration. The period spinners follow the
   * same pattern.
   */
  @NonNull
  public final PowerSpinnerView spinnerDuration;

  @NonNull
  public final PowerSpinnerView spinnerPeriod;

  @NonNull
  public final TextView tvConsultationTypeChannel;

  @NonNull
  public final TextView tvSelectedDate;

  @NonNull
  public final TextView tvSelectedTime;

  @NonNull
  public final TextView tvSelectedTimeSlot;

  @NonNull
  public final LinearLayout detailContainer;

  @NonNull
  public final PowerSpinnerView durationSpinner;

  @NonNull
  public final PowerSpinnerView periodSpinner;

  @NonNull
  public final FormTextFieldView formSymptom;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final PowerSpinnerView spSymptomDuration;

  @NonNull
  public final PowerSpinnerView spSymptomPeriod;

  /**
   * symptomContainer and symptomsContainer differ by one letter and map to symptom_container and
   * symptoms_container, so picking the wrong one still compiles.
   */
  @NonNull
  public final LinearLayout symptomContainer;

  @NonNull
  public final LinearLayout symptomsContainer;

  /** Shows the user's allergies; optional, so layouts without it still bind. */
  @Nullable
  public final TextView allergiesText;

  /**
   * Only stores references. The parameter order must match the call in bind, so adding a view
   * means changing the field, this signature and that call together.
   */
  private FragmentSymptomGatheringBinding(@NonNull LinearLayout rootView, @NonNull PrimaryButtonView btnProceed, @NonNull FormTextFieldView editTextSymptom, @NonNull ImageView imgBack, @NonNull ImageView imgConsultationType, @NonNull FrameLayout loading, @NonNull RecyclerView rvSymptomAttachment, @NonNull DefaultDoctorView selectedDoctorLayout, @NonNull PowerSpinnerView spinnerDuration, @NonNull PowerSpinnerView spinnerPeriod, @NonNull TextView tvConsultationTypeChannel, @NonNull TextView tvSelectedDate, @NonNull TextView tvSelectedTime, @NonNull TextView tvSelectedTimeSlot, @NonNull LinearLayout detailContainer, @NonNull PowerSpinnerView durationSpinner, @NonNull PowerSpinnerView periodSpinner, @NonNull FormTextFieldView formSymptom, @NonNull FrameLayout loadingView, @NonNull PowerSpinnerView spSymptomDuration, @NonNull PowerSpinnerView spSymptomPeriod, @NonNull LinearLayout symptomContainer, @NonNull LinearLayout symptomsContainer, @Nullable TextView allergiesText) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.editTextSymptom = editTextSymptom;
    this.imgBack = imgBack;
    this.imgConsultationType = imgConsultationType;
    this.loading = loading;
    this.rvSymptomAttachment = rvSymptomAttachment;
    this.selectedDoctorLayout = selectedDoctorLayout;
    this.spinnerDuration = spinnerDuration;
    this.spinnerPeriod = spinnerPeriod;
    this.tvConsultationTypeChannel = tvConsultationTypeChannel;
    this.tvSelectedDate = tvSelectedDate;
    this.tvSelectedTime = tvSelectedTime;
    this.tvSelectedTimeSlot = tvSelectedTimeSlot;
    this.detailContainer = detailContainer;
    this.durationSpinner = durationSpinner;
    this.periodSpinner = periodSpinner;
    this.formSymptom = formSymptom;
    this.loadingView = loadingView;
    this.spSymptomDuration = spSymptomDuration;
    this.spSymptomPeriod = spSymptomPeriod;
    this.symptomContainer = symptomContainer;
    this.symptomsContainer = symptomsContainer;
    this.allergiesText = allergiesText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no LayoutParams from a parent.
   */
  @NonNull
  public static FragmentSymptomGatheringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because it is used for addView.
   */
  @NonNull
  public static FragmentSymptomGatheringBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build LayoutParams suited to that parent
    // while leaving the attaching to the next step.
    View root = inflater.inflate(R.layout.fragment_symptom_gathering, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the 22 required IDs in a fixed order, then looks up allergies_text without checking it.
   */
  @NonNull
  public static FragmentSymptomGatheringBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block, so after a break it still holds the ID whose lookup
    // failed.
    int id;
    // Any break jumps past the return and lands on the error path at the end.
    missingId: {
      // Setting id before each lookup keeps it on the current ID. For example, if both btn_proceed
      // and img_back are missing, the first break happens at btn_proceed, and only that ID is
      // named in the error.
      id = R.id.btn_proceed;
      PrimaryButtonView btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.edit_text_symptom;
      FormTextFieldView editTextSymptom = ViewBindings.findChildViewById(rootView, id);
      if (editTextSymptom == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_consultation_type;
      ImageView imgConsultationType = ViewBindings.findChildViewById(rootView, id);
      if (imgConsultationType == null) {
        break missingId;
      }

      id = R.id.loading;
      FrameLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rv_symptom_attachment;
      RecyclerView rvSymptomAttachment = ViewBindings.findChildViewById(rootView, id);
      if (rvSymptomAttachment == null) {
        break missingId;
      }

      id = R.id.selected_doctor_layout;
      DefaultDoctorView selectedDoctorLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedDoctorLayout == null) {
        break missingId;
      }

      id = R.id.spinner_duration;
      PowerSpinnerView spinnerDuration = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDuration == null) {
        break missingId;
      }

      id = R.id.spinner_period;
      PowerSpinnerView spinnerPeriod = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPeriod == null) {
        break missingId;
      }

      id = R.id.tv_consultation_type_channel;
      TextView tvConsultationTypeChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultationTypeChannel == null) {
        break missingId;
      }

      id = R.id.tv_selected_date;
      TextView tvSelectedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDate == null) {
        break missingId;
      }

      id = R.id.tv_selected_time;
      TextView tvSelectedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedTime == null) {
        break missingId;
      }

      id = R.id.tv_selected_time_slot;
      TextView tvSelectedTimeSlot = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedTimeSlot == null) {
        break missingId;
      }

      id = R.id.detail_container;
      LinearLayout detailContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailContainer == null) {
        break missingId;
      }

      id = R.id.duration_spinner;
      PowerSpinnerView durationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (durationSpinner == null) {
        break missingId;
      }

      id = R.id.period_spinner;
      PowerSpinnerView periodSpinner = ViewBindings.findChildViewById(rootView, id);
      if (periodSpinner == null) {
        break missingId;
      }

      id = R.id.form_symptom;
      FormTextFieldView formSymptom = ViewBindings.findChildViewById(rootView, id);
      if (formSymptom == null) {
        break missingId;
      }

      id = R.id.loading_view;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.sp_symptom_duration;
      PowerSpinnerView spSymptomDuration = ViewBindings.findChildViewById(rootView, id);
      if (spSymptomDuration == null) {
        break missingId;
      }

      id = R.id.sp_symptom_period;
      PowerSpinnerView spSymptomPeriod = ViewBindings.findChildViewById(rootView, id);
      if (spSymptomPeriod == null) {
        break missingId;
      }

      id = R.id.symptom_container;
      LinearLayout symptomContainer = ViewBindings.findChildViewById(rootView, id);
      if (symptomContainer == null) {
        break missingId;
      }

      id = R.id.symptoms_container;
      LinearLayout symptomsContainer = ViewBindings.findChildViewById(rootView, id);
      if (symptomsContainer == null) {
        break missingId;
      }

      // allergiesText is simply null when the layout lacks allergies_text. The root must be a
      // LinearLayout, or the cast throws ClassCastException.
      return new FragmentSymptomGatheringBinding((LinearLayout) rootView, btnProceed, editTextSymptom, imgBack, imgConsultationType, loading, rvSymptomAttachment, selectedDoctorLayout, spinnerDuration, spinnerPeriod, tvConsultationTypeChannel, tvSelectedDate, tvSelectedTime, tvSelectedTimeSlot, detailContainer, durationSpinner, periodSpinner, formSymptom, loadingView, spSymptomDuration, spSymptomPeriod, symptomContainer, symptomsContainer, ViewBindings.findChildViewById(rootView, R.id.allergies_text));
    }
    // Resources.getResourceName turns the int ID into its "package:id/name" form, so the message
    // names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means a caller never receives a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
