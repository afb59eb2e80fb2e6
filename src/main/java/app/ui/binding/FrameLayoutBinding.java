/*
 * Wraps a FrameLayout and returns it, unchanged, as the root of this view binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FrameLayoutBinding implements ViewBinding {
    public final FrameLayout rootView;

    public FrameLayoutBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
