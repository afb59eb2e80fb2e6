package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FrameTextBinding implements ViewBinding {
    // Layout variant this binding was created for; every variant shares the same root.
    public final int viewType;
    public final FrameLayout container;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * The first TextView is the title and the second the subtitle.
     */
    public FrameTextBinding(FrameLayout container, TextView titleText, TextView subtitleText, int viewType) {
        this.viewType = viewType;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Every viewType, including unknown ones, returns container as the root.
        switch (this.viewType) {
            case 0:
                return this.container;
            default:
                return this.container;
        }
    }
}
