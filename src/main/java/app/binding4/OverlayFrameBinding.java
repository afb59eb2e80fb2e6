/*
 * Binds a lone FrameLayout with no child view fields; the constructor stores it, and getRoot
 * returns that same frame on every call.
 */
package app.binding4;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class OverlayFrameBinding implements ViewBinding {

    public final FrameLayout root;

    public OverlayFrameBinding(@NonNull FrameLayout root) {
        this.root = root;
    }

    @Override
    public @NonNull View getRoot() {
        return root;
    }
}
