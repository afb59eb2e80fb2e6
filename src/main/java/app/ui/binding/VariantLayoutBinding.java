package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a ConstraintLayout root and an int variant, both set through the constructor. getRoot
 * switches on the variant, but each branch returns the same root.
 */
public final class VariantLayoutBinding implements ViewBinding {
    public final int variant;
    public final ConstraintLayout rootView;

    @Override
    public View getRoot() {
        switch (variant) {
            case 0 -> {

                return rootView;
            }
            default -> {

                return rootView;
            }
        }
    }

    public VariantLayoutBinding(ConstraintLayout rootView, int variant) {
        this.variant = variant;
        this.rootView = rootView;
    }
}
