/*
 * Holds a FrameLayout container with an ImageView and a TextView, together with a caller-supplied
 * viewType; getRoot returns the container.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FrameImageTextBinding implements ViewBinding {
    // Layout variant this binding was created for; every variant shares the same root.
    public final int viewType;
    public final FrameLayout container;
    public final ImageView iconImage;
    public final TextView labelText;

    /**
     * Stores i as viewType without checking it; getRoot returns container for 0 and for any other
     * value alike.
     */
    public FrameImageTextBinding(FrameLayout frameLayout, ImageView imageView, TextView textView, int i) {
        this.viewType = i;
        this.container = frameLayout;
        this.iconImage = imageView;
        this.labelText = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        switch (this.viewType) {
            case 0:
                return this.container;
            default:
                return this.container;
        }
    }
}
