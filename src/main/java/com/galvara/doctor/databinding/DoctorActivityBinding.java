// Generated-style view binding for res/layout/doctor_activity.xml, written by hand.
package com.galvara.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.doctor.R;

/**
 * Holds the doctor activity layout's root FrameLayout and its fragment container. Instances come
 * only from bind, which has already found every view, so neither field is null.
 */
public final class DoctorActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView navContainerView;

  private DoctorActivityBinding(@NonNull FrameLayout rootView, @NonNull FragmentContainerView navContainerView) {
    this.rootView = rootView;
    this.navContainerView = navContainerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoctorActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoctorActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added afterwards, so bind sees the same root
    // either way; attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.doctor_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoctorActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it naming the absent view for the
    // message below.
    missingId: {
      id = R.id.navContainerView;
      FragmentContainerView navContainerView = ViewBindings.findChildViewById(rootView, id);
      if (navContainerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; another root type throws
      // ClassCastException.
      return new DoctorActivityBinding((FrameLayout) rootView, navContainerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
