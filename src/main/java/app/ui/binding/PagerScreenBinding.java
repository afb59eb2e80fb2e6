package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Keeps a ConstraintLayout root and its ViewPager2, both supplied by the constructor; getRoot
 * returns the root.
 */
public final class PagerScreenBinding implements ViewBinding {
    public final ViewPager2 pager;
    public final ConstraintLayout rootView;

    public PagerScreenBinding(ConstraintLayout rootView, ViewPager2 pager) {
        this.rootView = rootView;
        this.pager = pager;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
