/*
 * Binds fragment_medicine_tutorial_step_three: a ConstraintLayout root with a RecyclerView, a
 * BalloonTopTutorialsItemView and an AppCompatTextView. Inflation ends in bind, which checks the
 * three ids in field order and throws NullPointerException naming the first one missing. As a
 * result, bind returns a binding only when all three exist.
 */
package com.weldalia.elrotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.core.view.BalloonTopTutorialsItemView;
import com.weldalia.elrotra.R;

/** View binding of layout fragment_medicine_tutorial_step_three (written by hand, like the generated ones). */
public final class FragmentMedicineTutorialStepThreeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listMedicine;

  @NonNull
  public final BalloonTopTutorialsItemView tutorialViewThree;

  @NonNull
  public final AppCompatTextView txtMedicineStepThree;

  /**
   * Stores the three views and the root without checks.
   */
  public FragmentMedicineTutorialStepThreeBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView listMedicine, @NonNull BalloonTopTutorialsItemView tutorialViewThree, @NonNull AppCompatTextView txtMedicineStepThree) {
    this.rootView = rootView;
    this.listMedicine = listMedicine;
    this.tutorialViewThree = tutorialViewThree;
    this.txtMedicineStepThree = txtMedicineStepThree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMedicineTutorialStepThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the full overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedicineTutorialStepThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater does not attach; parent, when given, still decides the root's
    // layout params.
    View root = inflater.inflate(R.layout.fragment_medicine_tutorial_step_three, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedicineTutorialStepThreeBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, and a break from this block leaves it at the failed id.
    // For example, a missing txtMedicineStepThree gives R.id.txtMedicineStepThree after the first
    // two succeed.
    missingId: {
      id = R.id.listMedicine;
      RecyclerView listMedicine = ViewBindings.findChildViewById(rootView, id);
      if (listMedicine == null) {
        break missingId;
      }

      id = R.id.tutorialViewThree;
      BalloonTopTutorialsItemView tutorialViewThree = ViewBindings.findChildViewById(rootView, id);
      if (tutorialViewThree == null) {
        break missingId;
      }

      id = R.id.txtMedicineStepThree;
      AppCompatTextView txtMedicineStepThree = ViewBindings.findChildViewById(rootView, id);
      if (txtMedicineStepThree == null) {
        break missingId;
      }

      // Root cast: a root of another type throws ClassCastException instead of the
      // NullPointerException used for missing children.
      return new FragmentMedicineTutorialStepThreeBinding((ConstraintLayout) rootView, listMedicine, tutorialViewThree, txtMedicineStepThree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
