// Generated-style view binding for res/layout/fragment_post_consultation_suggestion.xml, written by hand.
package com.galvara.consultation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.consultation.R;
import com.galvara.core.view.PrimaryButtonView;

/**
 * Holds the two child views of fragment_post_consultation_suggestion; its public constructor lets
 * other code build one without inflating.
 */
public final class FragmentPostConsultationSuggestionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PrimaryButtonView continueButton;

  @NonNull
  public final ImageView suggestionImage;

  /**
   * Stores the given views as they are; unlike bind, this path does no lookup and no null check.
   */
  public FragmentPostConsultationSuggestionBinding(@NonNull FrameLayout rootView, @NonNull PrimaryButtonView continueButton, @NonNull ImageView suggestionImage) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.suggestionImage = suggestionImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostConsultationSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostConsultationSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is added to it just below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_post_consultation_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostConsultationSuggestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names and layout ids differ in this binding, so renaming either side means changing
      // the lookup here.
      id = R.id.btnOK;
      PrimaryButtonView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // The generic lookup is cast to ImageView at this assignment, so a view of another type
      // under R.id.tvFollowUp throws ClassCastException.
      id = R.id.tvFollowUp;
      ImageView suggestionImage = ViewBindings.findChildViewById(rootView, id);
      if (suggestionImage == null) {
        break missingId;
      }

      // Reached only when both lookups found a view; the root must be a FrameLayout.
      return new FragmentPostConsultationSuggestionBinding((FrameLayout) rootView, continueButton, suggestionImage);
    }
    // id still holds the lookup that failed, which names the missing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
