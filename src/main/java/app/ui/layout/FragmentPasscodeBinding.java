package app.ui.layout;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

/**
 * One binding type shared by the program row views: an action, an accessory (progress bar or
 * icon) and two texts. variant records which layout built it (0 coupon row, 1 consult row).
 */
public final class FragmentPasscodeBinding implements ViewBinding {
    public final int variant;
    public final ViewGroup rootView;
    public final View actionView;
    public final View accessoryView;
    public final View primaryTextView;
    public final View secondaryTextView;

    public FragmentPasscodeBinding(ViewGroup rootView, View actionView, View accessoryView,
            View primaryTextView, View secondaryTextView, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.actionView = actionView;
        this.accessoryView = accessoryView;
        this.primaryTextView = primaryTextView;
        this.secondaryTextView = secondaryTextView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
