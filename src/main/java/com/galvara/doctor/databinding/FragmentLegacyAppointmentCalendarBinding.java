// Generated-style view binding for res/layout/fragment_legacy_appointment_calendar.xml, written by hand.
package com.galvara.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.doctor.R;

public final class FragmentLegacyAppointmentCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button acknowledgeButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView calendarRecyclerView;

  @NonNull
  public final TextView dateTitleTextView;

  @NonNull
  public final RecyclerView headerRecyclerView;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final TextView monthHeaderTextView;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ImageView previousButton;

  private FragmentLegacyAppointmentCalendarBinding(@NonNull LinearLayout rootView, @NonNull Button acknowledgeButton, @NonNull ImageView backButton, @NonNull RecyclerView calendarRecyclerView, @NonNull TextView dateTitleTextView, @NonNull RecyclerView headerRecyclerView, @NonNull FrameLayout loadingLayout, @NonNull TextView monthHeaderTextView, @NonNull ImageView nextButton, @NonNull ImageView previousButton) {
    this.rootView = rootView;
    this.acknowledgeButton = acknowledgeButton;
    this.backButton = backButton;
    this.calendarRecyclerView = calendarRecyclerView;
    this.dateTitleTextView = dateTitleTextView;
    this.headerRecyclerView = headerRecyclerView;
    this.loadingLayout = loadingLayout;
    this.monthHeaderTextView = monthHeaderTextView;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLegacyAppointmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLegacyAppointmentCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_legacy_appointment_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLegacyAppointmentCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.acknowledge_button;
      Button acknowledgeButton = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgeButton == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.calendar_recycler_view;
      RecyclerView calendarRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (calendarRecyclerView == null) {
        break missingId;
      }

      id = R.id.date_title_text_view;
      TextView dateTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTitleTextView == null) {
        break missingId;
      }

      id = R.id.header_recycler_view;
      RecyclerView headerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (headerRecyclerView == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.month_header_text_view;
      TextView monthHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (monthHeaderTextView == null) {
        break missingId;
      }

      id = R.id.next_button;
      ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.previous_button;
      ImageView previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      return new FragmentLegacyAppointmentCalendarBinding((LinearLayout) rootView, acknowledgeButton, backButton, calendarRecyclerView, dateTitleTextView, headerRecyclerView, loadingLayout, monthHeaderTextView, nextButton, previousButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
