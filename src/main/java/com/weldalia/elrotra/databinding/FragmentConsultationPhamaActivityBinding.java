/*
 * Binds the layout frag_consultation_pharma_activity, whose LinearLayout root holds a prescription
 * container, a close toolbar, an order id text view and a DefaultIxteBexView. Both inflate
 * overloads pass the new view to bind. bind fetches the four children by id in order and throws
 * NullPointerException naming the first one absent.
 */
package com.weldalia.elrotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.core.view.DefaultIxteBexView;
import com.galvara.core.view.ToolbarView;
import com.weldalia.elrotra.R;

/** View binding of layout frag_consultation_pharma_activity (written by hand, like the generated ones). */
public final class FragmentConsultationPhamaActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout prescriptionContainer;

  @NonNull
  public final ToolbarView close;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final DefaultIxteBexView doctor;

  /**
   * Assigns the views unchecked; callers other than bind must pass non-null views themselves.
   */
  public FragmentConsultationPhamaActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout prescriptionContainer, @NonNull ToolbarView close, @NonNull TextView orderId, @NonNull DefaultIxteBexView doctor) {
    this.rootView = rootView;
    this.prescriptionContainer = prescriptionContainer;
    this.close = close;
    this.orderId = orderId;
    this.doctor = doctor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsultationPhamaActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attach false, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsultationPhamaActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given; the parent only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.frag_consultation_pharma_activity, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsultationPhamaActivityBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup, control breaks here to the error path with id still set to the id that
    // failed.
    missingId: {
      id = R.id.prescription_container;
      LinearLayout prescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionContainer == null) {
        break missingId;
      }

      id = R.id.close;
      ToolbarView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.order_id;
      TextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.doctor;
      DefaultIxteBexView doctor = ViewBindings.findChildViewById(rootView, id);
      if (doctor == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast fails if the root is not a
      // LinearLayout.
      return new FragmentConsultationPhamaActivityBinding((LinearLayout) rootView, prescriptionContainer, close, orderId, doctor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
