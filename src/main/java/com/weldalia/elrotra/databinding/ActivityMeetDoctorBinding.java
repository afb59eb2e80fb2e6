/*
 * Binds the meet_doctor layout: under a LinearLayout root it resolves a ViewPager2, a TabLayout, a
 * banners view, a reminder toast, two LinearLayouts, two FrameLayouts, a title TextView and two
 * ImageViews. The constructor and the root field are private, so bind, called directly or through
 * inflate, is the only way to get an instance, and getRoot is the only way to reach the root. bind
 * checks all eleven children in a fixed order and throws on the first missing one, so every
 * instance holds all eleven views non-null.
 */
package com.weldalia.elrotra.databinding;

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
import androidx.viewpager2.widget.ViewPager2;
import com.galvara.core.view.BannersView;
import com.galvara.core.view.reminder.ReminderToastView;
import com.google.android.material.tabs.TabLayout;
import com.weldalia.elrotra.R;

/** View binding of layout meet_doctor (written by hand, like the generated ones). */
public final class ActivityMeetDoctorBinding implements ViewBinding {
  /**
   * Private, unlike the child fields; callers get the root through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final BannersView bannersView;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ReminderToastView reminderToast;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final FrameLayout secondFrame;

  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final ImageView gifImage;

  /**
   * Private: only bind constructs bindings, after every lookup has succeeded.
   */
  private ActivityMeetDoctorBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 pager, @NonNull TabLayout tabs, @NonNull BannersView bannersView, @NonNull LinearLayout firstLayout, @NonNull TextView titleText, @NonNull ImageView logoImage, @NonNull ReminderToastView reminderToast, @NonNull LinearLayout secondLayout, @NonNull FrameLayout secondFrame, @NonNull FrameLayout firstFrame, @NonNull ImageView gifImage) {
    this.rootView = rootView;
    this.pager = pager;
    this.tabs = tabs;
    this.bannersView = bannersView;
    this.firstLayout = firstLayout;
    this.titleText = titleText;
    this.logoImage = logoImage;
    this.reminderToast = reminderToast;
    this.secondLayout = secondLayout;
    this.secondFrame = secondFrame;
    this.firstFrame = firstFrame;
    this.gifImage = gifImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetDoctorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only to resolve the root's layout params; attaching, if asked for, is the
    // addView below, which needs parent non-null.
    View root = inflater.inflate(R.layout.meet_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetDoctorBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break leaves id at the view that was not found; for
    // example, if only meet_doctor_first_frame is absent, nine lookups succeed and the tenth
    // breaks with id at R.id.meet_doctor_first_frame.
    missingId: {
      id = R.id.meet_doctor_pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.meet_doctor_tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.meet_doctor_banners_view;
      BannersView bannersView = ViewBindings.findChildViewById(rootView, id);
      if (bannersView == null) {
        break missingId;
      }

      id = R.id.meet_doctor_first_layout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.meet_doctor_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.meet_doctor_logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.meet_doctor_reminder_toast;
      // The reminder toast view is required like the rest, so a layout without it fails bind.
      ReminderToastView reminderToast = ViewBindings.findChildViewById(rootView, id);
      if (reminderToast == null) {
        break missingId;
      }

      id = R.id.meet_doctor_second_layout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      // The second frame is looked up before the first; the order only decides which id is
      // reported when several are missing.
      id = R.id.meet_doctor_second_frame;
      FrameLayout secondFrame = ViewBindings.findChildViewById(rootView, id);
      if (secondFrame == null) {
        break missingId;
      }

      id = R.id.meet_doctor_first_frame;
      FrameLayout firstFrame = ViewBindings.findChildViewById(rootView, id);
      if (firstFrame == null) {
        break missingId;
      }

      id = R.id.meet_doctor_gif_image;
      ImageView gifImage = ViewBindings.findChildViewById(rootView, id);
      if (gifImage == null) {
        break missingId;
      }

      // All eleven references are non-null here; the root cast throws ClassCastException if the
      // inflated root is not a LinearLayout.
      return new ActivityMeetDoctorBinding((LinearLayout) rootView, pager, tabs, bannersView, firstLayout, titleText, logoImage, reminderToast, secondLayout, secondFrame, firstFrame, gifImage);
    }
    // getResourceName turns the int id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
