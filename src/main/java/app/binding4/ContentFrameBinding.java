/*
 * Wraps a single FrameLayout with no child views bound, so getRoot returns exactly the frame
 * passed to the constructor.
 */
package app.binding4;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ContentFrameBinding implements ViewBinding {

    public final FrameLayout root;

    public ContentFrameBinding(@NonNull FrameLayout root) {
        this.root = root;
    }

    @Override
    public @NonNull View getRoot() {
        return root;
    }
}
