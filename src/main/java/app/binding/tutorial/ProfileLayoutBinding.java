/*
 * Wraps the views of six differently shaped layouts in one ViewBinding type. Each of the six
 * constructors fixes layoutVariant to a value from 0 to 5 and fills the eight child slots plus the
 * root with that layout's widgets. Callers pick a constructor by argument types and read the
 * public fields. getRoot() returns the root, cast by variant to the container type that
 * constructor took.
 */
package app.binding.tutorial;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ProfileLayoutBinding implements ViewBinding {
    // Which layout this binding was built for; decides the root's type in getRoot().
    public final int layoutVariant;

    /**
     * Slots are typed View because their widget differs per variant. secondView, for example, is a
     * Group in variant 0, an EditText in variant 1 and an ImageView in variants 3 and 4, so
     * callers cast according to the variant.
     */
    public final View secondView;
    public final View thirdView;
    public final View fourthView;
    public final View fifthView;
    public final View sixthView;
    public final View seventhView;
    public final View eighthView;
    public final View ninthView;
    /**
     * Holds a ConstraintLayout in variants 0 and 5, a LinearLayout in variants 1 and 3, and a
     * FrameLayout in variants 2 and 4.
     */
    public final ViewGroup rootView;

    /**
     * Variant 0: a ConstraintLayout root whose children include a Group, a circular progress
     * indicator, a RecyclerView, a LinearLayoutCompat and two image buttons.
     */
    public ProfileLayoutBinding(ConstraintLayout rootView, TextView seventhView, Group secondView,
            CircularProgressIndicator thirdView, RecyclerView fourthView, LinearLayoutCompat fifthView,
            ImageButton sixthView, ImageButton ninthView, TextView eighthView) {
        this.layoutVariant = 0;
        this.rootView = rootView;
        this.seventhView = seventhView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.sixthView = sixthView;
        this.ninthView = ninthView;
        this.eighthView = eighthView;
    }

    @Override
    public View getRoot() {
        // The casts line up with the constructors' root types; for example, variant 2 is built
        // with a FrameLayout root, and case 2 casts to FrameLayout. Variant 5 has no case and
        // reaches the default, whose ConstraintLayout cast matches its constructor.
        switch (this.layoutVariant) {
            case 0:
                return (ConstraintLayout) rootView;
            case 1:
                return (LinearLayout) rootView;
            case 2:
                return (FrameLayout) rootView;
            case 3:
                return (LinearLayout) rootView;
            case 4:
                return (FrameLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }

    /**
     * Variant 1: a LinearLayout root holding an EditText, two nested LinearLayouts and five text
     * views.
     */
    public ProfileLayoutBinding(LinearLayout rootView, EditText secondView, LinearLayout thirdView, LinearLayout fourthView, TextView seventhView, TextView eighthView, TextView fifthView, TextView sixthView, TextView ninthView) {
        this.layoutVariant = 1;
        this.rootView = rootView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.seventhView = seventhView;
        this.eighthView = eighthView;
        this.fifthView = fifthView;
        this.sixthView = sixthView;
        this.ninthView = ninthView;
    }

    /**
     * Variant 4: a FrameLayout root whose ninthView is another FrameLayout, with three image views
     * and two text views.
     */
    public ProfileLayoutBinding(FrameLayout rootView, ImageView secondView, LinearLayout thirdView, LinearLayout fourthView, ImageView fifthView, ImageView sixthView, TextView seventhView, TextView eighthView, FrameLayout ninthView) {
        this.layoutVariant = 4;
        this.rootView = rootView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.sixthView = sixthView;
        this.seventhView = seventhView;
        this.eighthView = eighthView;
        this.ninthView = ninthView;
    }

    /**
     * Variant 2: also a FrameLayout root. This overload is told apart from variant 4 by its second
     * parameter, which is a LinearLayout here and an ImageView there.
     */
    public ProfileLayoutBinding(FrameLayout rootView, LinearLayout eighthView, LinearLayoutCompat fifthView, AppCompatTextView secondView, AppCompatTextView thirdView, TextView seventhView, AppCompatTextView fourthView, AppCompatTextView sixthView, FrameLayout ninthView) {
        this.layoutVariant = 2;
        this.rootView = rootView;
        this.eighthView = eighthView;
        this.fifthView = fifthView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.seventhView = seventhView;
        this.fourthView = fourthView;
        this.sixthView = sixthView;
        this.ninthView = ninthView;
    }

    /**
     * Variant 3: a LinearLayout root whose thirdView is a ShapeableImageView, with six text views.
     */
    public ProfileLayoutBinding(LinearLayout rootView, ImageView secondView, ShapeableImageView thirdView, TextView seventhView, TextView eighthView, TextView fourthView, TextView fifthView, TextView sixthView, TextView ninthView) {
        this.layoutVariant = 3;
        this.rootView = rootView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.seventhView = seventhView;
        this.eighthView = eighthView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.sixthView = sixthView;
        this.ninthView = ninthView;
    }

    /**
     * Variant 5: a ConstraintLayout root with a RecyclerView in fourthView and AppCompat text
     * views in five slots.
     */
    public ProfileLayoutBinding(ConstraintLayout rootView, AppCompatImageView seventhView, LinearLayoutCompat fifthView, RecyclerView fourthView, AppCompatTextView eighthView, AppCompatTextView secondView, AppCompatTextView thirdView, AppCompatTextView sixthView, AppCompatTextView ninthView) {
        this.layoutVariant = 5;
        this.rootView = rootView;
        this.seventhView = seventhView;
        this.fifthView = fifthView;
        this.fourthView = fourthView;
        this.eighthView = eighthView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.sixthView = sixthView;
        this.ninthView = ninthView;
    }
}
