/*
 * Holds the views of one doctor card together with an int variant, all passed to the constructor
 * and kept in final fields. getRoot returns the ConstraintLayout passed as rootView, which
 * satisfies ViewBinding. The other views are public, so callers set their text and images
 * directly.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;

/** Binding of the default doctor card; DefaultDoctorView finds the views and builds it. */
public final class LayoutDefaultDoctorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ChipGroup chipGroup;
    @NonNull
    public final ImageView ivdoctor;
    @NonNull
    public final TextView hospitalName;
    @NonNull
    public final TextView patients;
    @NonNull
    public final TextView price;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView tvLangs;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvRating;
    @NonNull
    public final TextView txtdegree;
    public final int variant;

    public LayoutDefaultDoctorBinding(@NonNull ConstraintLayout rootView, @NonNull ChipGroup chipGroup,
            @NonNull ImageView ivdoctor, @NonNull TextView hospitalName, @NonNull TextView patients,
            @NonNull TextView price, @NonNull TextView time, @NonNull TextView tvLangs,
            @NonNull TextView tvName, @NonNull TextView tvRating, @NonNull TextView txtdegree, int variant) {
        // No argument is checked, because @NonNull is an annotation read by tools. A null view is
        // stored as given and fails only when it is used.
        this.rootView = rootView;
        this.chipGroup = chipGroup;
        this.ivdoctor = ivdoctor;
        this.hospitalName = hospitalName;
        this.patients = patients;
        this.price = price;
        this.time = time;
        this.tvLangs = tvLangs;
        this.tvName = tvName;
        this.tvRating = tvRating;
        this.txtdegree = txtdegree;
        this.variant = variant;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
