// Generated-style view binding for res/layout/fragment_doctor_insurances.xml, written by hand.
package com.galvara.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.doctor.R;

/**
 * Holds the insurance list's RecyclerView and a back control under a LinearLayout root. It is
 * built either by bind or directly through the public constructor.
 */
public final class FragmentDoctorInsurancesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed View rather than ImageView so the public constructor can take any back control; bind
   * still requires an ImageView.
   */
  @NonNull
  public final View backButton;

  @NonNull
  public final RecyclerView insuranceGrid;

  private FragmentDoctorInsurancesBinding(@NonNull LinearLayout rootView, @NonNull View backButton, @NonNull RecyclerView insuranceGrid) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.insuranceGrid = insuranceGrid;
  }

  /** The shape DoctorInsurancesBinder builds: the benefit list, then the toolbar (its back control). */
  public FragmentDoctorInsurancesBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView insuranceGrid, @NonNull View backButton) {
    // Only the argument order differs; a View cannot fill the RecyclerView parameter, so passing
    // the two swapped here would not compile.
    this(rootView, backButton, insuranceGrid);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoctorInsurancesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoctorInsurancesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards only if attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_doctor_insurances, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoctorInsurancesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_button;
      // The lookup insists on an ImageView with id back_button, even though the field accepts any
      // View.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.insurance_grid;
      RecyclerView insuranceGrid = ViewBindings.findChildViewById(rootView, id);
      if (insuranceGrid == null) {
        break missingId;
      }

      return new FragmentDoctorInsurancesBinding((LinearLayout) rootView, backButton, insuranceGrid);
    }
    // Names the first absent id; if back_button is missing, insurance_grid is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
