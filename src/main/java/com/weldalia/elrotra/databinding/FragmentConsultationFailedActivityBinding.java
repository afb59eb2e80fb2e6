/*
 * Inflates a layout, or binds one already inflated, then finds its required child views by id and
 * keeps them in final fields. Both inflate overloads end in bind, which looks the ids up in a
 * fixed order. It either builds the binding or throws, naming the first id it could not find. The
 * layout's root has to be a LinearLayout because bind casts it. Three ids are looked up twice, so
 * appointmentView and appointment, documentsView and documentContainer, and toolbar and close each
 * hold the same view.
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
import com.galvara.core.view.ToolbarView;
import com.weldalia.elrotra.R;
import com.weldalia.elrotra.core.activity.view.ConsultationDocumentsView;
import com.weldalia.elrotra.core.view.AppointmentActivityView;

/** View binding of layout fragment_consultation_failed_activity (written by hand, like the generated ones). */
public final class FragmentConsultationFailedActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppointmentActivityView appointmentView;

  @NonNull
  public final ConsultationDocumentsView documentsView;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final AppointmentActivityView appointment;

  @NonNull
  public final ConsultationDocumentsView documentContainer;

  @NonNull
  public final ToolbarView close;

  /**
   * Stores the views as given with no checks; bind is the path that verifies each one was found.
   */
  public FragmentConsultationFailedActivityBinding(@NonNull LinearLayout rootView, @NonNull AppointmentActivityView appointmentView, @NonNull ConsultationDocumentsView documentsView, @NonNull ToolbarView toolbar, @NonNull AppointmentActivityView appointment, @NonNull ConsultationDocumentsView documentContainer, @NonNull ToolbarView close) {
    this.rootView = rootView;
    this.appointmentView = appointmentView;
    this.documentsView = documentsView;
    this.toolbar = toolbar;
    this.appointment = appointment;
    this.documentContainer = documentContainer;
    this.close = close;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsultationFailedActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsultationFailedActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the inflater create layout params
    // that fit parent, while adding the view is left to the check below.
    View root = inflater.inflate(R.layout.fragment_consultation_failed_activity, parent, false);
    // When attachToParent is true, parent must be non-null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsultationFailedActivityBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id just tried, so a break out of this labeled block leaves the missing
    // view's id for the message below.
    missingId: {
      id = R.id.appointment_view;
      AppointmentActivityView appointmentView = ViewBindings.findChildViewById(rootView, id);
      if (appointmentView == null) {
        break missingId;
      }

      id = R.id.documents_view;
      ConsultationDocumentsView documentsView = ViewBindings.findChildViewById(rootView, id);
      if (documentsView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Same id as the first lookup, so this finds the view already stored in appointmentView.
      id = R.id.appointment_view;
      AppointmentActivityView appointment = ViewBindings.findChildViewById(rootView, id);
      if (appointment == null) {
        break missingId;
      }

      id = R.id.documents_view;
      ConsultationDocumentsView documentContainer = ViewBindings.findChildViewById(rootView, id);
      if (documentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentConsultationFailedActivityBinding((LinearLayout) rootView, appointmentView, documentsView, toolbar, appointment, documentContainer, close);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
