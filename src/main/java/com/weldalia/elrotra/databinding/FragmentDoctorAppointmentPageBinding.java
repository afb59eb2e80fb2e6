/*
 * Wraps the fragment_doctor_appointment_page layout, whose root is a SwipeRefreshLayout holding a
 * RecyclerView. bind finds the list by id and casts the root. The root is exposed both as rootView
 * and as swipeRefreshLayout.
 */
package com.weldalia.elrotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weldalia.elrotra.R;

/** View binding of layout fragment_doctor_appointment_page (written by hand, like the generated ones). */
public final class FragmentDoctorAppointmentPageBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /** The root view. */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Only two views are passed in; swipeRefreshLayout is not a parameter but is set from rootView.
   */
  public FragmentDoctorAppointmentPageBinding(@NonNull SwipeRefreshLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = rootView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoctorAppointmentPageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoctorAppointmentPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params; attaching happens below.
    View root = inflater.inflate(R.layout.fragment_doctor_appointment_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoctorAppointmentPageBinding bind(@NonNull View rootView) {
    int id;
    // Only recycler_view is looked up, so it is the only id the error can name.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a SwipeRefreshLayout.
      return new FragmentDoctorAppointmentPageBinding((SwipeRefreshLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
