package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a ConstraintLayout root, one text view and an int variant, all given to the constructor.
 * getRoot checks the variant, yet the case 0 branch and the default branch both return the root.
 */
public final class VariantTextBinding implements ViewBinding {
    public final int variant;
    public final ConstraintLayout rootView;

    public final AppCompatTextView textView;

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

    /**
     * variant is passed last and does not change what getRoot returns.
     */
    public VariantTextBinding(ConstraintLayout rootView, AppCompatTextView textView, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.textView = textView;
    }
}
