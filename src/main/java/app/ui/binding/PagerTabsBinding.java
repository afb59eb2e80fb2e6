package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Holds a ViewPager2 inside a ConstraintLayout root, both given to the constructor; getRoot
 * returns the root.
 */
public final class PagerTabsBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ViewPager2 pager;

    public PagerTabsBinding(ConstraintLayout rootView, ViewPager2 pager) {
        this.rootView = rootView;
        this.pager = pager;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
