/*
 * View binding whose only reference is a FrameLayout root. getRoot returns that root as a plain
 * View.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class RootFrameBindingAlt implements ViewBinding {
    public final FrameLayout root;

    public RootFrameBindingAlt(FrameLayout root) {
        this.root = root;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
