/*
 * Binds the activity_playground layout: seven TextViews, each named as a button that opens some
 * screen, under a FrameLayout root. inflate builds the tree and hands it to bind. bind looks the
 * seven views up by id in a labeled block and returns the binding when every one is found.
 * Otherwise it breaks out to a single NullPointerException naming the first id it could not find.
 */
package com.weldalia.elrotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weldalia.elrotra.R;

/** View binding of layout activity_playground (written by hand, like the generated ones). */
public final class PlaygroundBinding implements ViewBinding {
  /**
   * Root of the playground tree, handed out by getRoot.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView openAddAppointmentButton;

  @NonNull
  public final TextView openAppointmentListButton;

  /**
   * Filled from the view with id primaryButton, not from an id matching the field name; renaming
   * either side means changing the lookup in bind with it.
   */
  @NonNull
  public final TextView openBpmScheduleCalendarButton;

  @NonNull
  public final TextView openEditViewButton;

  @NonNull
  public final TextView openFilterButton;

  @NonNull
  public final TextView openLoadingButton;

  @NonNull
  public final TextView openRatingButton;

  public PlaygroundBinding(@NonNull FrameLayout rootView, @NonNull TextView openAddAppointmentButton, @NonNull TextView openAppointmentListButton, @NonNull TextView openBpmScheduleCalendarButton, @NonNull TextView openEditViewButton, @NonNull TextView openFilterButton, @NonNull TextView openLoadingButton, @NonNull TextView openRatingButton) {
    this.rootView = rootView;
    this.openAddAppointmentButton = openAddAppointmentButton;
    this.openAppointmentListButton = openAppointmentListButton;
    this.openBpmScheduleCalendarButton = openBpmScheduleCalendarButton;
    this.openEditViewButton = openEditViewButton;
    this.openFilterButton = openFilterButton;
    this.openLoadingButton = openLoadingButton;
    this.openRatingButton = openRatingButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaygroundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaygroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater returning the inflated root rather than parent;
    // attaching, when asked for, is done afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_playground, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaygroundBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.open_add_appointment_button;
      TextView openAddAppointmentButton = ViewBindings.findChildViewById(rootView, id);
      if (openAddAppointmentButton == null) {
        break missingId;
      }

      id = R.id.open_appointment_list_button;
      TextView openAppointmentListButton = ViewBindings.findChildViewById(rootView, id);
      if (openAppointmentListButton == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      TextView openBpmScheduleCalendarButton = ViewBindings.findChildViewById(rootView, id);
      if (openBpmScheduleCalendarButton == null) {
        break missingId;
      }

      id = R.id.open_edit_view_button;
      TextView openEditViewButton = ViewBindings.findChildViewById(rootView, id);
      if (openEditViewButton == null) {
        break missingId;
      }

      id = R.id.open_filter_button;
      TextView openFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (openFilterButton == null) {
        break missingId;
      }

      id = R.id.open_loading_button;
      TextView openLoadingButton = ViewBindings.findChildViewById(rootView, id);
      if (openLoadingButton == null) {
        break missingId;
      }

      id = R.id.open_rating_button;
      TextView openRatingButton = ViewBindings.findChildViewById(rootView, id);
      if (openRatingButton == null) {
        break missingId;
      }

      // Reached when all seven lookups succeed; the root must be a FrameLayout or the cast throws.
      return new PlaygroundBinding((FrameLayout) rootView, openAddAppointmentButton, openAppointmentListButton, openBpmScheduleCalendarButton, openEditViewButton, openFilterButton, openLoadingButton, openRatingButton);
    }
    // If open_filter_button were the first lookup to return null, its full resource name would end
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
