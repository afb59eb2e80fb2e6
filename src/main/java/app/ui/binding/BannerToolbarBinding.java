package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.galvara.core.view.BannerImageView;
import com.galvara.core.view.ToolbarView;

/**
 * Holds a LinearLayout root with a banner image, a toolbar and three text views, all passed in
 * through the constructor; getRoot returns the LinearLayout.
 */
public final class BannerToolbarBinding implements ViewBinding {
    public final BannerImageView banner;
    public final TextView footerText;
    public final LinearLayout rootView;
    public final TextView subtitleText;
    public final ToolbarView toolbar;
    public final TextView titleText;

    /**
     * The argument order is not the field order: toolbar comes before the three TextViews, and
     * footerText is last, so passing the texts in field order would silently swap them.
     */
    public BannerToolbarBinding(LinearLayout rootView, BannerImageView banner, ToolbarView toolbar, TextView titleText, TextView subtitleText, TextView footerText) {
        this.rootView = rootView;
        this.banner = banner;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
