// Generated-style view binding for res/layout/fragment_post_rating_complete.xml, written by hand.
package com.galvara.consultation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.consultation.R;

/**
 * Holds the views of fragment_post_rating_complete; its public constructor lets code build it from
 * views it made itself.
 */
public final class FragmentPostRatingCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView doctorName;

  @NonNull
  public final ImageView doctorImage;

  /**
   * Typed as View, so bind can store the Button it finds and the public constructor can take any
   * view.
   */
  @NonNull
  public final View closeButton;

  @NonNull
  public final FrameLayout loadingView;

  private FragmentPostRatingCompleteBinding(@NonNull ConstraintLayout rootView, @NonNull TextView doctorName, @NonNull ImageView doctorImage, @NonNull View closeButton, @Nullable FrameLayout loadingView) {
    this.rootView = rootView;
    this.doctorName = doctorName;
    this.doctorImage = doctorImage;
    this.closeButton = closeButton;
    this.loadingView = loadingView;
  }

  /** The shape the post-rating binding functions build: close button, doctor image and name, and a detached placeholder loading view. */
  public FragmentPostRatingCompleteBinding(@NonNull ConstraintLayout rootView, @NonNull View closeButton, @NonNull ImageView doctorImage, @NonNull TextView doctorName) {
    // The placeholder takes rootView's context, so rootView must be non-null before this runs; the
    // argument order differs from the private constructor's, which lists doctorName first.
    this(rootView, doctorName, doctorImage, closeButton, new FrameLayout(rootView.getContext()));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostRatingCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostRatingCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; the root joins it below when attachToParent is true, and a
    // null parent then makes addView throw.
    View root = inflater.inflate(R.layout.fragment_post_rating_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostRatingCompleteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and stop at the first missing view, whose id is left in id.
      id = R.id.doctor_name;
      TextView doctorName = ViewBindings.findChildViewById(rootView, id);
      if (doctorName == null) {
        break missingId;
      }

      id = R.id.doctor_image;
      ImageView doctorImage = ViewBindings.findChildViewById(rootView, id);
      if (doctorImage == null) {
        break missingId;
      }

      id = R.id.close_button;
      // Here the found view must be a Button, checked at this assignment, while the field accepts
      // any View.
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // loading_view is required on this path, so a layout without it fails bind even though the
      // public constructor supplies its own.
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new FragmentPostRatingCompleteBinding((ConstraintLayout) rootView, doctorName, doctorImage, closeButton, loadingView);
    }
    // Builds the exception message from the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
