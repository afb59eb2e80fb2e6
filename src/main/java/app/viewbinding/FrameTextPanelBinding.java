/*
 * Stores a FrameLayout root and one TextView label as final fields set once by the constructor;
 * getRoot() gives back the root for attaching to a parent view.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FrameTextPanelBinding implements ViewBinding {
    public final FrameLayout rootFrame;

    public final TextView label;
    public FrameTextPanelBinding(FrameLayout rootFrame, TextView label) {
        this.rootFrame = rootFrame;
        this.label = label;
    }

    @Override
    public View getRoot() {
        return rootFrame;
    }
}
