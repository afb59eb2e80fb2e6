package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a FrameLayout root and one TextView, both set only through the constructor; getRoot
 * returns the root.
 */
public final class FrameTextBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final TextView textView;

    public FrameTextBinding(FrameLayout rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
