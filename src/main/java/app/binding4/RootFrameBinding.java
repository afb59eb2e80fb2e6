/*
 * Keeps one FrameLayout as the whole binding: there are no child view fields, and getRoot returns
 * the stored frame.
 */
package app.binding4;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RootFrameBinding implements ViewBinding {

    public final FrameLayout root;

    public RootFrameBinding(@NonNull FrameLayout root) {
        this.root = root;
    }

    @Override
    public @NonNull View getRoot() {
        return root;
    }
}
