package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a FrameLayout root and one TextView, set only by the constructor, and returns that root
 * from getRoot for display.
 */
public final class FrameTextItemBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final TextView textView;

    public FrameTextItemBinding(FrameLayout rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
