/*
 * Holds two LinearLayouts, two LottieAnimationViews and a TextView, all set once by the
 * constructor, plus a layoutVariant read by getRoot().
 */
package app.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieLinearBinding implements ViewBinding {
    public final int layoutVariant;
    public final LinearLayout secondLayout;

    public final LottieAnimationView firstAnimation;

    public final LinearLayout firstLayout;

    public final LottieAnimationView secondAnimation;

    public final TextView textView;
    /**
     * The first parameter, secondLayout, is the view getRoot() returns; firstLayout is stored only
     * as a child field.
     */
    public LottieLinearBinding(LinearLayout secondLayout, LinearLayout firstLayout, LottieAnimationView firstAnimation,
                                   LottieAnimationView secondAnimation, TextView textView, int layoutVariant) {
        this.layoutVariant = layoutVariant;
        this.secondLayout = secondLayout;
        this.firstLayout = firstLayout;
        this.firstAnimation = firstAnimation;
        this.secondAnimation = secondAnimation;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        // Every layoutVariant value reaches the same branch, so getRoot() returns secondLayout
        // whatever number the constructor received.
        switch (this.layoutVariant) {
            default:
            case 0:
                LinearLayout rootView0 = (LinearLayout) secondLayout;
                return rootView0;
        }
    }

}
