/*
 * Custom load target that hands each loaded resource to a zoomable TouchImageView, reading the
 * mode given at construction when a result arrives.
 */
package app;

import android.graphics.drawable.Drawable;

import com.ortiz.touchview.TouchImageView;

import target.CustomLoadTarget;
import transition.ImageTransition;

/**
 * Load target that shows the loaded drawable in a {@link TouchImageView}.
 */
public final class ImageViewTarget extends CustomLoadTarget {
    /**
     * Mode 0 and every other value take the same path in onResourceReady, setting the drawable
     * directly on the view.
     */
    public final int mode;
    public final TouchImageView imageView;
    
    public ImageViewTarget(TouchImageView imageView, int mode) {
        super();
        this.mode = mode;
        this.imageView = imageView;
    }
    
    private final void showPlaceholder(Drawable placeholder) {
    }
    
    private final void showError(Drawable error) {
    }
    
    @java.lang.Override()
    public final void onLoadCleared(Drawable placeholder) {
        int mode = this.mode;
    }
    
    @java.lang.Override()
    public final void onResourceReady(java.lang.Object resource, ImageTransition transition) {
        // resource must be a Drawable; any other type makes the cast throw ClassCastException in
        // either branch.
        switch (mode) {
            case 0:
                {
                    Drawable drawable = (Drawable) resource;
                    imageView.setImageDrawable(drawable);
                    return;
                }
            default:
                {
                    Drawable drawable = (Drawable) resource;
                    imageView.setImageDrawable(drawable);
                    return;
                }
        }
    }
}
