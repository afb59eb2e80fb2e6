/*
 * Binds a layout made of two frame layouts, an image view and a text view, whose root is the first
 * frame.
 */
package app.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FrameImageTextBinding implements ViewBinding {
    public final int layoutVariant;

    public final FrameLayout firstFrame;
    public final FrameLayout secondFrame;
    public final ImageView imageView;
    public final TextView textView;

    /**
     * The root is passed in as firstFrame. secondFrame is kept as a separate container and is
     * never returned by getRoot().
     */
    public FrameImageTextBinding(FrameLayout firstFrame, FrameLayout secondFrame, ImageView imageView, TextView textView, int layoutVariant) {
        this.layoutVariant = layoutVariant;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        // Cases 0 to 4 and the default all return firstFrame, so getRoot() gives the same
        // FrameLayout whatever variant was stored.
        switch (this.layoutVariant) {
            case 0:
                return (FrameLayout) firstFrame;
            case 1:
                return (FrameLayout) firstFrame;
            case 2:
                return (FrameLayout) firstFrame;
            case 3:
                return (FrameLayout) firstFrame;
            case 4:
                return (FrameLayout) firstFrame;
            default:
                return (FrameLayout) firstFrame;
        }
    }
}
