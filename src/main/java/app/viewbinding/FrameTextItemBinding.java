/*
 * Holds a FrameLayout root and the TextView label inside it; getRoot() returns that root so the
 * caller can add the bound item to a parent.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FrameTextItemBinding implements ViewBinding {
    public final FrameLayout rootFrame;

    public final TextView label;
    public FrameTextItemBinding(FrameLayout rootFrame, TextView label) {
        this.rootFrame = rootFrame;
        this.label = label;
    }

    @Override
    public View getRoot() {
        return rootFrame;
    }
}
