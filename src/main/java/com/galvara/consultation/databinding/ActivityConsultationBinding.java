// Generated-style view binding for res/layout/activity_consultation.xml, written by hand.
package com.galvara.consultation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.consultation.R;

/**
 * Holds the activity's root FrameLayout and its one required child, the fragment container.
 */
public final class ActivityConsultationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView consultationFragment;

  private ActivityConsultationBinding(@NonNull FrameLayout rootView, @NonNull FragmentContainerView consultationFragment) {
    this.rootView = rootView;
    this.consultationFragment = consultationFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsultationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsultationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false so that it still takes layout params from
    // parent, then added by hand. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_consultation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsultationBinding bind(@NonNull View rootView) {
    // id records the lookup in progress, so breaking out of the block reports the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.consultation_fragment;
      // Searches the root's descendants only, not the root itself.
      FragmentContainerView consultationFragment = ViewBindings.findChildViewById(rootView, id);
      if (consultationFragment == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityConsultationBinding((FrameLayout) rootView, consultationFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name, such as one ending in
    // ":id/consultation_fragment".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
