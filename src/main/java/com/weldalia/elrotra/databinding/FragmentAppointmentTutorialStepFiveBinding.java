/*
 * Binds fragment_appointment_tutorial_step_five, a ConstraintLayout root with seventeen required
 * children: text views, image views, a RecyclerView, a bottom-balloon tutorial view and an action
 * button. Both inflate overloads lead to bind, which looks up every child in a fixed order inside
 * a labeled block. At the first null it leaves the block with id still set to that child's ID and
 * throws a NullPointerException carrying the resource name. Only when all seventeen are found is
 * the root cast and the constructor called, which stores each view in its matching final field.
 */
package com.weldalia.elrotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import com.galvara.core.view.BalloonBottomTutorialsItemView;
import com.weldalia.elrotra.R;

/** View binding of layout fragment_appointment_tutorial_step_five (written by hand, like the generated ones). */
public final class FragmentAppointmentTutorialStepFiveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final AppCompatImageView doctorBackground;

  @NonNull
  public final AppCompatTextView doctorRating;

  @NonNull
  public final AppCompatTextView doctorReviews;

  @NonNull
  public final RecyclerView specialtyList;

  @NonNull
  public final AppCompatTextView availableText;

  @NonNull
  public final AppCompatTextView patientsText;

  @NonNull
  public final AppCompatTextView iconTitle;

  @NonNull
  public final AppCompatTextView iconSubtitle;

  @NonNull
  public final AppCompatTextView iconHidden;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView descriptionTitle;

  @NonNull
  public final AppCompatTextView descriptionSubtitle;

  @NonNull
  public final AppCompatTextView descriptionHidden;

  @NonNull
  public final AppCompatImageView descriptionImage;

  @NonNull
  public final BalloonBottomTutorialsItemView tutorialItem;

  @NonNull
  public final AppCompatButton actionButton;

  /**
   * Every argument is positional, and several share a type: eleven AppCompatTextView and three
   * AppCompatImageView. Reordering parameters here or at the bind call would still compile but
   * wire views to the wrong fields.
   */
  public FragmentAppointmentTutorialStepFiveBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView captionText, @NonNull AppCompatImageView doctorBackground, @NonNull AppCompatTextView doctorRating, @NonNull AppCompatTextView doctorReviews, @NonNull RecyclerView specialtyList, @NonNull AppCompatTextView availableText, @NonNull AppCompatTextView patientsText, @NonNull AppCompatTextView iconTitle, @NonNull AppCompatTextView iconSubtitle, @NonNull AppCompatTextView iconHidden, @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView descriptionTitle, @NonNull AppCompatTextView descriptionSubtitle, @NonNull AppCompatTextView descriptionHidden, @NonNull AppCompatImageView descriptionImage, @NonNull BalloonBottomTutorialsItemView tutorialItem, @NonNull AppCompatButton actionButton) {
    this.rootView = rootView;
    this.captionText = captionText;
    this.doctorBackground = doctorBackground;
    this.doctorRating = doctorRating;
    this.doctorReviews = doctorReviews;
    this.specialtyList = specialtyList;
    this.availableText = availableText;
    this.patientsText = patientsText;
    this.iconTitle = iconTitle;
    this.iconSubtitle = iconSubtitle;
    this.iconHidden = iconHidden;
    this.iconImage = iconImage;
    this.descriptionTitle = descriptionTitle;
    this.descriptionSubtitle = descriptionSubtitle;
    this.descriptionHidden = descriptionHidden;
    this.descriptionImage = descriptionImage;
    this.tutorialItem = tutorialItem;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppointmentTutorialStepFiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the root carries no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppointmentTutorialStepFiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent only supplying layout params. attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_appointment_tutorial_step_five, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppointmentTutorialStepFiveBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom. If icon_image were absent, the ten views before it would already
    // be resolved but discarded, and id would hold R.id.icon_image for the message.
    missingId: {
      id = R.id.caption_text;
      AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.doctor_background;
      AppCompatImageView doctorBackground = ViewBindings.findChildViewById(rootView, id);
      if (doctorBackground == null) {
        break missingId;
      }

      id = R.id.doctor_rating;
      AppCompatTextView doctorRating = ViewBindings.findChildViewById(rootView, id);
      if (doctorRating == null) {
        break missingId;
      }

      id = R.id.doctor_reviews;
      AppCompatTextView doctorReviews = ViewBindings.findChildViewById(rootView, id);
      if (doctorReviews == null) {
        break missingId;
      }

      // specialty_list is the only RecyclerView in this binding. bind only locates it and sets no
      // adapter or layout manager.
      id = R.id.specialty_list;
      RecyclerView specialtyList = ViewBindings.findChildViewById(rootView, id);
      if (specialtyList == null) {
        break missingId;
      }

      id = R.id.available_text;
      AppCompatTextView availableText = ViewBindings.findChildViewById(rootView, id);
      if (availableText == null) {
        break missingId;
      }

      id = R.id.patients_text;
      AppCompatTextView patientsText = ViewBindings.findChildViewById(rootView, id);
      if (patientsText == null) {
        break missingId;
      }

      id = R.id.icon_title;
      AppCompatTextView iconTitle = ViewBindings.findChildViewById(rootView, id);
      if (iconTitle == null) {
        break missingId;
      }

      id = R.id.icon_subtitle;
      AppCompatTextView iconSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (iconSubtitle == null) {
        break missingId;
      }

      // The hidden text views are required like every other child. bind checks presence only, not
      // visibility, so a view that is gone in the layout still satisfies the lookup.
      id = R.id.icon_hidden;
      AppCompatTextView iconHidden = ViewBindings.findChildViewById(rootView, id);
      if (iconHidden == null) {
        break missingId;
      }

      id = R.id.icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.description_title;
      AppCompatTextView descriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle == null) {
        break missingId;
      }

      id = R.id.description_subtitle;
      AppCompatTextView descriptionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionSubtitle == null) {
        break missingId;
      }

      id = R.id.description_hidden;
      AppCompatTextView descriptionHidden = ViewBindings.findChildViewById(rootView, id);
      if (descriptionHidden == null) {
        break missingId;
      }

      id = R.id.description_image;
      AppCompatImageView descriptionImage = ViewBindings.findChildViewById(rootView, id);
      if (descriptionImage == null) {
        break missingId;
      }

      // tutorial_item must be a BalloonBottomTutorialsItemView. findChildViewById returns the view
      // through an unchecked generic cast, so a different widget type under this ID surfaces as
      // ClassCastException at this assignment rather than as the missing-view error.
      id = R.id.tutorial_item;
      BalloonBottomTutorialsItemView tutorialItem = ViewBindings.findChildViewById(rootView, id);
      if (tutorialItem == null) {
        break missingId;
      }

      // action_button is the last lookup, so a missing button is reported only when all sixteen
      // earlier views are present.
      id = R.id.action_button;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Reached only with all seventeen views non-null. The root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new FragmentAppointmentTutorialStepFiveBinding((ConstraintLayout) rootView, captionText, doctorBackground, doctorRating, doctorReviews, specialtyList, availableText, patientsText, iconTitle, iconSubtitle, iconHidden, iconImage, descriptionTitle, descriptionSubtitle, descriptionHidden, descriptionImage, tutorialItem, actionButton);
    }
    // Runs only after a break. getResourceName converts the numeric id into a package:type/name
    // string, and it is resolved only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
