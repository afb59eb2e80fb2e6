/*
 * Holds the views of one of six layouts behind a single ViewBinding type. Each constructor takes a
 * different set of widget types, stores them in the same ten fields and fixes layoutVariant to a
 * value from 0 to 5. Callers read the public fields directly after construction. getRoot() returns
 * the stored root, cast by variant to the layout class that the matching constructor accepted.
 */
package app.binding.tutorial;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;
import com.galvara.core.view.SeparatorView;

public final class ChipLayoutBinding implements ViewBinding {
    // Which layout this binding was built for; decides the root's type in getRoot().
    public final int layoutVariant;

    public final View secondView;
    /**
     * Typed as plain View because the constructors put different kinds of widget in the same slot.
     * For example, imageView is an ImageView in variants 0 to 4 but an AppCompatTextView in
     * variant 5, so callers must cast to the type their variant stored.
     */
    public final View imageView;
    public final View thirdImageView;
    public final View fourthView;
    public final View fifthView;
    public final View sixthView;
    public final View seventhView;
    public final View eighthView;
    public final View ninthView;
    /**
     * A ViewGroup rather than a concrete layout, so it can hold the ConstraintLayout roots of
     * variants 0, 1, 2 and 5 and the LinearLayout roots of variants 3 and 4.
     */
    public final ViewGroup rootView;

    /**
     * Variant 0: a ConstraintLayout root with seven text views and two image views. The argument
     * order differs from the field order, so each argument is matched to its field by name, not by
     * position.
     */
    public ChipLayoutBinding(ConstraintLayout rootView, TextView fifthView, TextView seventhView, ImageView imageView, TextView eighthView,
            TextView ninthView, TextView secondView, TextView fourthView, ImageView thirdImageView, TextView sixthView) {
        this.layoutVariant = 0;
        this.rootView = rootView;
        this.fifthView = fifthView;
        this.seventhView = seventhView;
        this.imageView = imageView;
        this.eighthView = eighthView;
        this.ninthView = ninthView;
        this.secondView = secondView;
        this.fourthView = fourthView;
        this.thirdImageView = thirdImageView;
        this.sixthView = sixthView;
    }

    @Override
    public View getRoot() {
        // Each cast matches the root type that the variant's constructor takes, so it cannot fail
        // for bindings built here. For example, the variant-4 constructor takes a LinearLayout
        // root, and case 4 casts to LinearLayout. Variant 5 has no case of its own and falls to
        // the default, whose ConstraintLayout cast matches its constructor.
        switch (this.layoutVariant) {
            case 0:
                return (ConstraintLayout) rootView;
            case 1:
                return (ConstraintLayout) rootView;
            case 2:
                return (ConstraintLayout) rootView;
            case 3:
                return (LinearLayout) rootView;
            case 4:
                return (LinearLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }

    /**
     * Variant 1: a ConstraintLayout root whose secondView is a nested ConstraintLayout, fourthView
     * a ChipGroup and sixthView a SeparatorView, alongside two image views and four text views.
     */
    public ChipLayoutBinding(ConstraintLayout rootView, ConstraintLayout secondView, ChipGroup fourthView, ImageView imageView,
            ImageView thirdImageView, SeparatorView sixthView, TextView fifthView, TextView seventhView, TextView eighthView,
            TextView ninthView) {
        this.layoutVariant = 1;
        this.rootView = rootView;
        this.secondView = secondView;
        this.fourthView = fourthView;
        this.imageView = imageView;
        this.thirdImageView = thirdImageView;
        this.sixthView = sixthView;
        this.fifthView = fifthView;
        this.seventhView = seventhView;
        this.eighthView = eighthView;
        this.ninthView = ninthView;
    }

    /**
     * Variant 4: a LinearLayout root with a nested LinearLayout in secondView and
     * AppCompatTextView widgets in fourthView and sixthView.
     */
    public ChipLayoutBinding(LinearLayout rootView, LinearLayout secondView, ImageView imageView, ImageView thirdImageView,
            AppCompatTextView fourthView, TextView fifthView, AppCompatTextView sixthView, TextView seventhView, TextView eighthView,
            TextView ninthView) {
        this.layoutVariant = 4;
        this.rootView = rootView;
        this.secondView = secondView;
        this.imageView = imageView;
        this.thirdImageView = thirdImageView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.sixthView = sixthView;
        this.seventhView = seventhView;
        this.eighthView = eighthView;
        this.ninthView = ninthView;
    }

    /**
     * Variant 3: also takes a LinearLayout root. The compiler tells this overload apart from
     * variant 4 by its parameter types: three LinearLayouts first, and then a SeparatorView in
     * thirdImageView.
     */
    public ChipLayoutBinding(LinearLayout rootView, LinearLayout fourthView, LinearLayout sixthView, ImageView imageView,
            SeparatorView thirdImageView, TextView fifthView, TextView seventhView, TextView eighthView, TextView ninthView,
            TextView secondView) {
        this.layoutVariant = 3;
        this.rootView = rootView;
        this.fourthView = fourthView;
        this.sixthView = sixthView;
        this.imageView = imageView;
        this.thirdImageView = thirdImageView;
        this.fifthView = fifthView;
        this.seventhView = seventhView;
        this.eighthView = eighthView;
        this.ninthView = ninthView;
        this.secondView = secondView;
    }

    /**
     * Variant 2: three FrameLayout containers go into ninthView, secondView and fourthView, and
     * sixthView holds a third ImageView.
     */
    public ChipLayoutBinding(ConstraintLayout rootView, FrameLayout ninthView, FrameLayout secondView, FrameLayout fourthView,
            ImageView imageView, ImageView thirdImageView, ImageView sixthView, TextView fifthView, TextView seventhView,
            TextView eighthView) {
        this.layoutVariant = 2;
        this.rootView = rootView;
        this.ninthView = ninthView;
        this.secondView = secondView;
        this.fourthView = fourthView;
        this.imageView = imageView;
        this.thirdImageView = thirdImageView;
        this.sixthView = sixthView;
        this.fifthView = fifthView;
        this.seventhView = seventhView;
        this.eighthView = eighthView;
    }

    /**
     * Variant 5: six slots hold AppCompatTextView widgets, including imageView and thirdImageView.
     * fifthView is an AppCompatImageView, seventhView a plain View and eighthView a
     * RelativeLayout.
     */
    public ChipLayoutBinding(ConstraintLayout rootView, AppCompatImageView fifthView, View seventhView, RelativeLayout eighthView,
            AppCompatTextView ninthView, AppCompatTextView secondView, AppCompatTextView fourthView, AppCompatTextView sixthView,
            AppCompatTextView imageView, AppCompatTextView thirdImageView) {
        this.layoutVariant = 5;
        this.rootView = rootView;
        this.fifthView = fifthView;
        this.seventhView = seventhView;
        this.eighthView = eighthView;
        this.ninthView = ninthView;
        this.secondView = secondView;
        this.fourthView = fourthView;
        this.sixthView = sixthView;
        this.imageView = imageView;
        this.thirdImageView = thirdImageView;
    }
}
