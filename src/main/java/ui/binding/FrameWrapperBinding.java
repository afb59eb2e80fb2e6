/*
 * ViewBinding that stores just a FrameLayout root and gives it back from getRoot; no child views
 * are held.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FrameWrapperBinding implements ViewBinding {
    public final FrameLayout root;

    public FrameWrapperBinding(FrameLayout frameLayout) {
        this.root = frameLayout;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
