package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Wraps a FrameLayout root with no child views in fields; getRoot returns it.
 */
public final class FrameBinding implements ViewBinding {
    public final FrameLayout rootView;

    public FrameBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
