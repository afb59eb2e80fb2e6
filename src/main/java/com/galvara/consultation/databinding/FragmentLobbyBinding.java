// Generated-style view binding for res/layout/fragment_lobby.xml, written by hand.
package com.galvara.consultation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.consultation.R;
import com.galvara.core.view.IconButtonView;
import com.galvara.core.view.PrimaryButtonView;

/**
 * Holds the views of the fragment_lobby layout so callers read final fields instead of looking
 * views up again.
 */
public final class FragmentLobbyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IconButtonView toolbar;

  @NonNull
  public final ImageView doctorImage;

  @NonNull
  public final PrimaryButtonView startButton;

  private FragmentLobbyBinding(@NonNull FrameLayout rootView, @NonNull IconButtonView toolbar, @NonNull ImageView doctorImage, @NonNull PrimaryButtonView startButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.doctorImage = doctorImage;
    this.startButton = startButton;
  }

  /** The shape FragmentLobbyBindingFactory builds (cancel, enter-session, logo, title); nothing reads the title. */
  public FragmentLobbyBinding(@NonNull FrameLayout rootView, @NonNull IconButtonView toolbar, @NonNull PrimaryButtonView startButton, @NonNull ImageView doctorImage, @NonNull TextView titleText) {
    // Swaps startButton and doctorImage into the private constructor's order; titleText goes into
    // no field.
    this(rootView, toolbar, doctorImage, startButton);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLobbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLobbyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent with attachToRoot false lets it build layout params for parent
    // without adding the view; adding happens below only on request.
    View root = inflater.inflate(R.layout.fragment_lobby, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLobbyBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so after a break id names the first view not
    // found; with toolbar found and doctor_image absent, id ends as R.id.doctor_image.
    missingId: {
      id = R.id.toolbar;
      IconButtonView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.doctor_image;
      ImageView doctorImage = ViewBindings.findChildViewById(rootView, id);
      if (doctorImage == null) {
        break missingId;
      }

      id = R.id.start_button;
      PrimaryButtonView startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new FragmentLobbyBinding((FrameLayout) rootView, toolbar, doctorImage, startButton);
    }
    // Turns the id into its resource name so the message tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
