/*
 * Wraps the fragment_calendar layout and gives typed access to its ConstraintLayout root, close
 * and previous image buttons, a today button, RecyclerViews for days and time slots, and a month
 * text view. Both inflate overloads create the tree and hand it to bind. bind resolves six ids in
 * a fixed order and throws a NullPointerException naming the first one it cannot find, so no
 * instance exists with a missing view.
 */
package com.weldalia.elrotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weldalia.elrotra.R;

/** View binding of layout fragment_calendar (written by hand, like the generated ones). */
public final class FragmentCalendarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * btnClose and btnPrevious are image buttons from btn_close and btn_previous; btnToday is a text
   * button from btn_today.
   */
  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final AppCompatImageButton btnPrevious;

  @NonNull
  public final AppCompatButton btnToday;

  /**
   * Days list from rv_days; the time slots list below comes from rv_time_slots.
   */
  @NonNull
  public final RecyclerView rvDays;

  @NonNull
  public final RecyclerView rvTimeSlots;

  @NonNull
  public final AppCompatTextView tvMonth;

  public FragmentCalendarBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageButton btnClose, @NonNull AppCompatImageButton btnPrevious, @NonNull AppCompatButton btnToday, @NonNull RecyclerView rvDays, @NonNull RecyclerView rvTimeSlots, @NonNull AppCompatTextView tvMonth) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnPrevious = btnPrevious;
    this.btnToday = btnToday;
    this.rvDays = rvDays;
    this.rvTimeSlots = rvTimeSlots;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout with no parent, so the XML root's layout_ attributes do not become layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the layout root is returned; attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Example: with every view but tv_month present, the first five lookups pass, id is
    // R.id.tv_month at the break, and the message ends in id/tv_month.
    missingId: {
      id = R.id.btn_close;
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      AppCompatImageButton btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btn_today;
      AppCompatButton btnToday = ViewBindings.findChildViewById(rootView, id);
      if (btnToday == null) {
        break missingId;
      }

      id = R.id.rv_days;
      RecyclerView rvDays = ViewBindings.findChildViewById(rootView, id);
      if (rvDays == null) {
        break missingId;
      }

      id = R.id.rv_time_slots;
      RecyclerView rvTimeSlots = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeSlots == null) {
        break missingId;
      }

      id = R.id.tv_month;
      AppCompatTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast throws otherwise.
      return new FragmentCalendarBinding((ConstraintLayout) rootView, btnClose, btnPrevious, btnToday, rvDays, rvTimeSlots, tvMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
