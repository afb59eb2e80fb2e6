/*
 * Wraps a FrameLayout root and an ImageView for either of two layouts; the constructor chosen
 * fixes viewType, and getRoot returns the same root whichever was used.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.twilio.video.VideoTextureView;

public final class FrameImageBinding implements ViewBinding {
    public final ImageView imageView;
    public final FrameLayout root;
    // Layout variant this binding was created for; every variant shares the same root.
    public final int viewType;

    /**
     * Two-view form, recording viewType 1.
     */
    public FrameImageBinding(FrameLayout frameLayout, ImageView imageView) {
        this.viewType = 1;
        this.root = frameLayout;
        this.imageView = imageView;
    }

    /**
     * Four-view form, recording viewType 0; the fields set are root and imageView.
     */
    public FrameImageBinding(FrameLayout root, ImageView avatarPlaceholder, ImageView imageView, VideoTextureView videoView) {
        this.viewType = 0;
        this.root = root;
        this.imageView = imageView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        switch (this.viewType) {
            case 0:
                return this.root;
            default:
                return this.root;
        }
    }
}
