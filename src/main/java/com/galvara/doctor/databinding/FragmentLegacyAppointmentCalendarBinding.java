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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.doctor.R;

/**
 * Holds 24 views of the legacy appointment calendar layout under a LinearLayout root: five
 * RecyclerViews, nine TextViews, four LinearLayouts, three ImageViews, one Button, one FrameLayout
 * and one ConstraintLayout. Instances come only from bind, which fails unless every one of them is
 * present.
 */
public final class FragmentLegacyAppointmentCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A platform Button, while the back, next and previous controls are ImageViews; the layout must
   * declare acknowledge_button as a Button or a subclass of it.
   */
  @NonNull
  public final Button acknowledgeButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView calendarRecyclerView;

  /**
   * Several text fields carry similar names (dateTitleTextView, monthHeaderTextView, monthText,
   * tvMonth, selectedDateText, tvSelectedDate). Each is bound to its own id, so writing to one
   * never updates another.
   */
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

  @NonNull
  public final LinearLayout backToStartView;

  /**
   * The only field typed from the ConstraintLayout library; the view with id ct_calendar must be a
   * ConstraintLayout, or the lookup throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout ctCalendar;

  @NonNull
  public final RecyclerView dayRecycler;

  @NonNull
  public final LinearLayout lnDateTimeSelected;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final RecyclerView rvDate;

  @NonNull
  public final RecyclerView rvTimeSlot;

  @NonNull
  public final TextView selectedDateText;

  @NonNull
  public final TextView selectedTimeText;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvSelectedDate;

  @NonNull
  public final TextView tvSelectedTime;

  @NonNull
  public final LinearLayout viewDateHeader;

  @NonNull
  public final LinearLayout viewEmpty;

  /**
   * Private; parameters run in field order, which is also the order bind looks the views up in.
   */
  private FragmentLegacyAppointmentCalendarBinding(@NonNull LinearLayout rootView, @NonNull Button acknowledgeButton, @NonNull ImageView backButton, @NonNull RecyclerView calendarRecyclerView, @NonNull TextView dateTitleTextView, @NonNull RecyclerView headerRecyclerView, @NonNull FrameLayout loadingLayout, @NonNull TextView monthHeaderTextView, @NonNull ImageView nextButton, @NonNull ImageView previousButton, @NonNull LinearLayout backToStartView, @NonNull ConstraintLayout ctCalendar, @NonNull RecyclerView dayRecycler, @NonNull LinearLayout lnDateTimeSelected, @NonNull TextView monthText, @NonNull RecyclerView rvDate, @NonNull RecyclerView rvTimeSlot, @NonNull TextView selectedDateText, @NonNull TextView selectedTimeText, @NonNull TextView tvAlert, @NonNull TextView tvMonth, @NonNull TextView tvSelectedDate, @NonNull TextView tvSelectedTime, @NonNull LinearLayout viewDateHeader, @NonNull LinearLayout viewEmpty) {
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
    this.backToStartView = backToStartView;
    this.ctCalendar = ctCalendar;
    this.dayRecycler = dayRecycler;
    this.lnDateTimeSelected = lnDateTimeSelected;
    this.monthText = monthText;
    this.rvDate = rvDate;
    this.rvTimeSlot = rvTimeSlot;
    this.selectedDateText = selectedDateText;
    this.selectedTimeText = selectedTimeText;
    this.tvAlert = tvAlert;
    this.tvMonth = tvMonth;
    this.tvSelectedDate = tvSelectedDate;
    this.tvSelectedTime = tvSelectedTime;
    this.viewDateHeader = viewDateHeader;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to the constructor, the same view inflate created or bind received.
    return rootView;
  }

  @NonNull
  public static FragmentLegacyAppointmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params declared on the root in XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLegacyAppointmentCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, then added only when attachToParent is true; a null parent with
    // true throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_legacy_appointment_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLegacyAppointmentCalendarBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup break straight to the error below. id is
    // reassigned before each lookup, so after a break it holds the absent view's id.
    missingId: {
      // Ids are checked in two alphabetical runs, acknowledge_button through previous_button and
      // then back_to_start_view through view_empty; when several are missing, only the first in
      // this order is reported.
      id = R.id.acknowledge_button;
      Button acknowledgeButton = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgeButton == null) {
        break missingId;
      }

      // back_button is searched among all descendants of rootView; findChildViewById never matches
      // rootView itself, even if it carries the id.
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

      // Starts the second run of lookups; a missing back_to_start_view is reported only if all
      // nine ids above were found.
      id = R.id.back_to_start_view;
      LinearLayout backToStartView = ViewBindings.findChildViewById(rootView, id);
      if (backToStartView == null) {
        break missingId;
      }

      id = R.id.ct_calendar;
      ConstraintLayout ctCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ctCalendar == null) {
        break missingId;
      }

      id = R.id.day_recycler;
      RecyclerView dayRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dayRecycler == null) {
        break missingId;
      }

      id = R.id.ln_date_time_selected;
      LinearLayout lnDateTimeSelected = ViewBindings.findChildViewById(rootView, id);
      if (lnDateTimeSelected == null) {
        break missingId;
      }

      id = R.id.month_text;
      TextView monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      id = R.id.rv_date;
      RecyclerView rvDate = ViewBindings.findChildViewById(rootView, id);
      if (rvDate == null) {
        break missingId;
      }

      // rv_time_slot and rv_date are separate RecyclerViews from day_recycler and
      // calendar_recycler_view; each needs its own adapter and layout manager before it shows
      // items.
      id = R.id.rv_time_slot;
      RecyclerView rvTimeSlot = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeSlot == null) {
        break missingId;
      }

      id = R.id.selected_date_text;
      TextView selectedDateText = ViewBindings.findChildViewById(rootView, id);
      if (selectedDateText == null) {
        break missingId;
      }

      id = R.id.selected_time_text;
      TextView selectedTimeText = ViewBindings.findChildViewById(rootView, id);
      if (selectedTimeText == null) {
        break missingId;
      }

      // tv_alert is required like the rest; a layout variant without it cannot be bound by this
      // class.
      id = R.id.tv_alert;
      TextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      // tv_month is looked up separately from month_text and month_header_text_view, which were
      // found earlier; all three must exist.
      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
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

      id = R.id.view_date_header;
      LinearLayout viewDateHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewDateHeader == null) {
        break missingId;
      }

      // Last lookup; getting past it means all 24 views were found.
      id = R.id.view_empty;
      LinearLayout viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with another root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new FragmentLegacyAppointmentCalendarBinding((LinearLayout) rootView, acknowledgeButton, backButton, calendarRecyclerView, dateTitleTextView, headerRecyclerView, loadingLayout, monthHeaderTextView, nextButton, previousButton, backToStartView, ctCalendar, dayRecycler, lnDateTimeSelected, monthText, rvDate, rvTimeSlot, selectedDateText, selectedTimeText, tvAlert, tvMonth, tvSelectedDate, tvSelectedTime, viewDateHeader, viewEmpty);
    }
    // Only reached after a break; getResourceName turns the stored id into its package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
