/*
 * Holds the views of one of several layouts in a shared set of fields: a ViewGroup root, seven
 * child Views, two TextViews and a layoutVariant read by getRoot(). The general constructor takes
 * the variant from the caller. The typed constructor fixes it at 5 for a LinearLayout root.
 * Nothing is inflated here; callers pass views they have already found.
 */
package app.viewbinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LinearMultiViewBinding implements ViewBinding {
    // Tells which layout this binding was built for; decides the root type in getRoot().
    public final int layoutVariant;
    /**
     * Typed as ViewGroup so any root type fits; getRoot() casts it by layoutVariant and throws
     * ClassCastException on a mismatch.
     */
    public final ViewGroup rootGroup;

    public final View childView1;

    public final View childView2;

    public final View childView3;

    public final TextView childText1;

    public final View childView4;

    public final View childView6;

    public final View childView7;

    public final View childView5;

    public final TextView childText2;

    public LinearMultiViewBinding(ViewGroup rootGroup, View childView1, View childView2, View childView3, View childView4,
                                  View childView5, View childView6, TextView childText1, View childView7, TextView childText2,
                                  int layoutVariant) {
        this.layoutVariant = layoutVariant;
        this.rootGroup = rootGroup;
        this.childView1 = childView1;
        this.childView2 = childView2;
        this.childView3 = childView3;
        this.childView4 = childView4;
        this.childView5 = childView5;
        this.childView6 = childView6;
        this.childText1 = childText1;
        this.childView7 = childView7;
        this.childText2 = childText2;
    }

    /**
     * Variant 5: each argument goes to the field of the same name, with childView6, childText1,
     * childView7 and childText2 receiving plain TextViews.
     */
    public LinearMultiViewBinding(LinearLayout rootGroup, LinearLayout childView1, ImageView childView2, ImageView childView3,
                                 AppCompatTextView childView4, TextView childView6, AppCompatTextView childView5, TextView childText1,
                                 TextView childView7, TextView childText2) {
        this.layoutVariant = 5;
        this.rootGroup = rootGroup;
        this.childView1 = childView1;
        this.childView2 = childView2;
        this.childView3 = childView3;
        this.childView4 = childView4;
        this.childView6 = childView6;
        this.childView5 = childView5;
        this.childText1 = childText1;
        this.childView7 = childView7;
        this.childText2 = childText2;
    }




    @Override
    public View getRoot() {
        // Variants 0, 1, 2 and 4 return a ConstraintLayout and 3 a LinearLayout; 5 has no case of
        // its own, so it and any other value fall to default and also return a LinearLayout.
        switch (this.layoutVariant) {
            case 0:
                ConstraintLayout rootView0 = (ConstraintLayout) rootGroup;
                return rootView0;
            case 1:
                ConstraintLayout rootView1 = (ConstraintLayout) rootGroup;
                return rootView1;
            case 2:
                ConstraintLayout rootView2 = (ConstraintLayout) rootGroup;
                return rootView2;
            case 3:
                LinearLayout rootView3 = (LinearLayout) rootGroup;
                return rootView3;
            case 4:
                ConstraintLayout rootView4 = (ConstraintLayout) rootGroup;
                return rootView4;
            default:
                LinearLayout rootView = (LinearLayout) rootGroup;
                return rootView;
        }
    }

}
