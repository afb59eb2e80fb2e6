/*
 * Binds the fragment_consultation_done_with_prescription_activity layout, exposing its
 * LinearLayout root and ten required children: a primary button, a prescription container, a
 * documents view, a toolbar held as actionButton, five text views and a doctor view. Either
 * inflate overload builds the tree and calls bind, which looks up the ten ids one by one inside a
 * labeled block and leaves it at the first null. The id variable then holds that id, so the thrown
 * NullPointerException names only that view. The constructor runs only once all ten are found, so
 * no field of a returned instance is null.
 */
package com.weldalia.elrotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.core.view.DefaultIxteBexView;
import com.galvara.core.view.PrimaryButtonView;
import com.galvara.core.view.ToolbarView;
import com.weldalia.elrotra.R;
import com.weldalia.elrotra.core.activity.view.ConsultationDocumentsView;

/** View binding of layout fragment_consultation_done_with_prescription_activity (written by hand, like the generated ones). */
public final class FragmentConsultationDoneWithPrescriptionActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * From primary_button, typed as PrimaryButtonView.
   */
  @NonNull
  public final PrimaryButtonView primaryButton;

  /**
   * LinearLayout from prescription_container, held as a plain layout.
   */
  @NonNull
  public final LinearLayout prescriptionContainer;

  @NonNull
  public final ConsultationDocumentsView documentsView;

  @NonNull
  public final ToolbarView actionButton;

  @NonNull
  public final TextView bookingIdView;

  /**
   * Text view from countdown_view; the binding only holds it and sets no text.
   */
  @NonNull
  public final TextView countdownView;

  @NonNull
  public final TextView doctorNoteView;

  /**
   * From prescription_count_view.
   */
  @NonNull
  public final TextView prescriptionCountView;

  @NonNull
  public final TextView symptomView;

  @NonNull
  public final DefaultIxteBexView doctorView;

  public FragmentConsultationDoneWithPrescriptionActivityBinding(@NonNull LinearLayout rootView, @NonNull PrimaryButtonView primaryButton, @NonNull LinearLayout prescriptionContainer, @NonNull ConsultationDocumentsView documentsView, @NonNull ToolbarView actionButton, @NonNull TextView bookingIdView, @NonNull TextView countdownView, @NonNull TextView doctorNoteView, @NonNull TextView prescriptionCountView, @NonNull TextView symptomView, @NonNull DefaultIxteBexView doctorView) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.prescriptionContainer = prescriptionContainer;
    this.documentsView = documentsView;
    this.actionButton = actionButton;
    this.bookingIdView = bookingIdView;
    this.countdownView = countdownView;
    this.doctorNoteView = doctorNoteView;
    this.prescriptionCountView = prescriptionCountView;
    this.symptomView = symptomView;
    this.doctorView = doctorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsultationDoneWithPrescriptionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the XML root's layout_ attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsultationDoneWithPrescriptionActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; attachToParent true requires
    // a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_consultation_done_with_prescription_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsultationDoneWithPrescriptionActivityBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups in this order: primary_button, prescription_container, documents_view,
    // action_button, booking_id_view, countdown_view, doctor_note_view, prescription_count_view,
    // symptom_view, doctor_view. Reordering them changes which id is reported when several are
    // missing.
    missingId: {
      id = R.id.primary_button;
      PrimaryButtonView primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.prescription_container;
      LinearLayout prescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionContainer == null) {
        break missingId;
      }

      id = R.id.documents_view;
      ConsultationDocumentsView documentsView = ViewBindings.findChildViewById(rootView, id);
      if (documentsView == null) {
        break missingId;
      }

      id = R.id.action_button;
      ToolbarView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.booking_id_view;
      TextView bookingIdView = ViewBindings.findChildViewById(rootView, id);
      if (bookingIdView == null) {
        break missingId;
      }

      // Example: if only countdown_view is absent, the first five lookups succeed, this one
      // returns null, the remaining four are skipped, and the message ends in id/countdown_view.
      id = R.id.countdown_view;
      TextView countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.doctor_note_view;
      TextView doctorNoteView = ViewBindings.findChildViewById(rootView, id);
      if (doctorNoteView == null) {
        break missingId;
      }

      id = R.id.prescription_count_view;
      TextView prescriptionCountView = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionCountView == null) {
        break missingId;
      }

      id = R.id.symptom_view;
      TextView symptomView = ViewBindings.findChildViewById(rootView, id);
      if (symptomView == null) {
        break missingId;
      }

      id = R.id.doctor_view;
      DefaultIxteBexView doctorView = ViewBindings.findChildViewById(rootView, id);
      if (doctorView == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root must be a LinearLayout for the cast.
      return new FragmentConsultationDoneWithPrescriptionActivityBinding((LinearLayout) rootView, primaryButton, prescriptionContainer, documentsView, actionButton, bookingIdView, countdownView, doctorNoteView, prescriptionCountView, symptomView, doctorView);
    }
    // The message carries the resource name rather than the numeric id, in the form
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
