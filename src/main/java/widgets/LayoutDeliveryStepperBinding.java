/*
 * Holds direct references to the views of a delivery stepper under a ConstraintLayout root. There
 * are three steps (packing, shipping and delivery), and each has a FrameLayout, an ImageView and a
 * TextView. The constructor only stores the views it is given and does no lookup or check of its
 * own. getRoot returns the root, as the ViewBinding interface requires.
 */
package widgets;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of the three-step delivery stepper; DeliveryStepperView finds the views and builds it. */
public final class LayoutDeliveryStepperBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout cvDelivery;
    @NonNull
    public final FrameLayout cvPacking;
    @NonNull
    public final FrameLayout cvShipping;
    @NonNull
    public final ImageView imgDelivery;
    @NonNull
    public final ImageView imgShipping;
    @NonNull
    public final ImageView imgToPack;
    @NonNull
    public final TextView tvDelivery;
    @NonNull
    public final TextView tvPacking;
    @NonNull
    public final TextView tvShipping;

    public LayoutDeliveryStepperBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout cvDelivery,
            @NonNull FrameLayout cvPacking, @NonNull FrameLayout cvShipping, @NonNull ImageView imgDelivery,
            @NonNull ImageView imgShipping, @NonNull ImageView imgToPack, @NonNull TextView tvDelivery,
            @NonNull TextView tvPacking, @NonNull TextView tvShipping) {
        this.rootView = rootView;
        this.cvDelivery = cvDelivery;
        this.cvPacking = cvPacking;
        this.cvShipping = cvShipping;
        this.imgDelivery = imgDelivery;
        this.imgShipping = imgShipping;
        this.imgToPack = imgToPack;
        this.tvDelivery = tvDelivery;
        this.tvPacking = tvPacking;
        this.tvShipping = tvShipping;
    }

    /**
     * getRoot is the ViewBinding method callers use to reach the whole stepper view.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
