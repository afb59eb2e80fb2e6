/*
 * Wraps a ConstraintLayout root and one AppCompatTextView, plus an int layoutVariant that
 * getRoot() switches on.
 */
package app.viewbinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintTextSlotBinding implements ViewBinding {
    public final int layoutVariant;
    public final ConstraintLayout rootLayout;

    public final AppCompatTextView textView;
    public ConstraintTextSlotBinding(ConstraintLayout rootLayout, AppCompatTextView textView, int layoutVariant) {
        this.layoutVariant = layoutVariant;
        this.rootLayout = rootLayout;
        this.textView = textView;
    }


    @Override
    public View getRoot() {
        // Every layoutVariant value, 0 or any other number, lands in the same branch, so the root
        // given to the constructor is returned whatever the variant holds.
        switch (this.layoutVariant) {
            default:
            case 0:
                ConstraintLayout rootView0 = (ConstraintLayout) rootLayout;
                return rootView0;
        }
    }

}
