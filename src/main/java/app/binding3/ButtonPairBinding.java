/*
 * Pairs two image buttons for a layout whose root is the first button.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageButton;

import androidx.viewbinding.ViewBinding;

public final class ButtonPairBinding implements ViewBinding {
    public final int layoutVariant;

    public final ImageButton firstButton;
    public final ImageButton secondButton;

    /**
     * layoutVariant is taken from the caller without any check.
     */
    public ButtonPairBinding(ImageButton firstButton, ImageButton secondButton, int layoutVariant) {
        this.layoutVariant = layoutVariant;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @Override
    public View getRoot() {
        // Both branches return firstButton, so the stored variant never changes which view is the
        // root.
        switch (this.layoutVariant) {
            case 0:
                return (ImageButton) firstButton;
            default:
                return (ImageButton) firstButton;
        }
    }
}
