package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a ConstraintLayout root, a RecyclerView, four text views and an int variant, all set
 * through the constructor. getRoot checks the variant but returns the same root in every case.
 */
public final class RecyclerTextsBinding implements ViewBinding {
    public final int variant;
    public final ConstraintLayout rootView;
    public final RecyclerView recyclerView;

    public final AppCompatTextView textOne;

    public final AppCompatTextView textTwo;

    public final AppCompatTextView textThree;

    public final AppCompatTextView textFour;

    @Override
    public View getRoot() {
        // Both the case 0 branch and the default branch return rootView, so any variant value
        // gives the same root.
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
     * variant is the last argument, and the four text views share one type, so they must be passed
     * in the order textOne to textFour.
     */
    public RecyclerTextsBinding(ConstraintLayout rootView, RecyclerView recyclerView, AppCompatTextView textOne, AppCompatTextView textTwo, AppCompatTextView textThree, AppCompatTextView textFour, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
    }
}
