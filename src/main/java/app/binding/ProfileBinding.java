/*
 * Holds a FrameLayout root with an avatar, a photo frame, five text views and a divider, as passed
 * to the constructor. getRoot returns rootFrame for every layoutId, since both the 0 case and the
 * default give the same view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.galvara.core.view.CircleImageView;

public final class ProfileBinding implements ViewBinding {
    /**
     * Kept from the constructor; it changes nothing about which view getRoot returns.
     */
    public final int layoutId;
    public final FrameLayout rootFrame;

    public final CircleImageView avatarImage;

    public final FrameLayout photoFrame;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView detailText;

    public final TextView captionText;

    public final TextView footerText;

    /**
     * Typed as a plain View, so any view type can be passed here.
     */
    public final View dividerView;

    public ProfileBinding(FrameLayout rootFrame, CircleImageView avatarImage, FrameLayout photoFrame, TextView titleText, TextView subtitleText, TextView detailText, TextView captionText, TextView footerText, View dividerView, int layoutId) {
        this.layoutId = layoutId;
        this.rootFrame = rootFrame;
        this.avatarImage = avatarImage;
        this.photoFrame = photoFrame;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.captionText = captionText;
        this.footerText = footerText;
        this.dividerView = dividerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        switch (this.layoutId) {
            case 0:
                return this.rootFrame;
            default:
                return this.rootFrame;
        }
    }
}
