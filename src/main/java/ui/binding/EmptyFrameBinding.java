/*
 * ViewBinding holding only a FrameLayout root, which getRoot returns; it exposes no child views.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class EmptyFrameBinding implements ViewBinding {
    public final FrameLayout root;

    public EmptyFrameBinding(FrameLayout frameLayout) {
        this.root = frameLayout;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
