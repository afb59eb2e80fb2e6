/*
 * Holds the views of several viewer layouts in one type. Besides six View slots and the root,
 * viewState holds either a plain view or a nested ButtonBarBinding. Two constructors fix variants
 * 0 and 5 with ConstraintLayout roots, and a general one takes the variant from its caller.
 * getRoot() casts the root according to that variant.
 */
package app.binding3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rajat.pdfviewer.PdfRendererView;

import app.binding.ButtonBarBinding;

public final class PdfViewerLayoutBinding implements ViewBinding {
    // Which layout this binding was built for; decides the root's type in getRoot().
    public final int layoutVariant;

    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;
    public final View fifthView;
    public final View sixthView;
    public final ViewGroup rootView;
    // Either a view or a nested binding, depending on the layout.
    public final Object viewState;

    /**
     * General constructor: viewState can only be a View here, and the variant must name a case
     * whose cast fits the rootView passed in.
     */
    public PdfViewerLayoutBinding(ViewGroup rootView, View firstView, View secondView, View thirdView, View fourthView, View fifthView, View sixthView, View viewState, int layoutVariant) {
        this.layoutVariant = layoutVariant;
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.sixthView = sixthView;
        this.viewState = viewState;
    }

    @Override
    public View getRoot() {
        // Variants 0 and 5, which the two fixed constructors set, both reach ConstraintLayout
        // casts that match their roots. Any value outside 0 to 5 is treated as a LinearLayout
        // root.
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
            case 5:
                return (ConstraintLayout) rootView;
            default:
                return (LinearLayout) rootView;
        }
    }

    /**
     * Variant 0: viewState receives a RelativeLayout, so callers must cast it back from Object
     * before using it.
     */
    public PdfViewerLayoutBinding(ConstraintLayout rootView, AppCompatImageView firstView, AppCompatImageView secondView, AppCompatImageView thirdView, AppCompatTextView fourthView, RelativeLayout viewState, AppCompatTextView fifthView, AppCompatTextView sixthView) {
        this.layoutVariant = 0;
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.sixthView = sixthView;
        this.viewState = viewState;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
    }

    /**
     * Variant 5: viewState holds a ButtonBarBinding rather than a view, so code reading it must
     * know the variant before casting; sixthView holds the PdfRendererView.
     */
    public PdfViewerLayoutBinding(ConstraintLayout rootView, AppCompatImageButton firstView, AppCompatImageButton secondView, ConstraintLayout thirdView, PdfRendererView sixthView, ButtonBarBinding viewState, AppCompatTextView fourthView, AppCompatTextView fifthView) {
        this.layoutVariant = 5;
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.sixthView = sixthView;
        this.viewState = viewState;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
    }
}
