package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Holds a ConstraintLayout root and a ViewPager2, both set only through the constructor; getRoot
 * returns the root so the pager can be shown.
 */
public final class PagerContentBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ViewPager2 pager;

    public PagerContentBinding(ConstraintLayout rootView, ViewPager2 pager) {
        this.rootView = rootView;
        this.pager = pager;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
