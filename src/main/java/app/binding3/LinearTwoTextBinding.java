/*
 * Binds a LinearLayout root with two text views exposed as public fields.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LinearTwoTextBinding implements ViewBinding {
    public final int layoutVariant;

    public final TextView firstTextView;
    public final TextView secondTextView;
    public final LinearLayout rootLayout;

    /**
     * Stores the variant the caller gives. No value is rejected, because getRoot() has a default
     * branch.
     */
    public LinearTwoTextBinding(LinearLayout rootLayout, TextView firstTextView, TextView secondTextView, int layoutVariant) {
        this.layoutVariant = layoutVariant;
        this.rootLayout = rootLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    @Override
    public View getRoot() {
        // Each of the six branches returns rootLayout, so variants 0 to 4 and any out-of-range
        // value all give the same root.
        switch (this.layoutVariant) {
            case 0:
                return (LinearLayout) rootLayout;
            case 1:
                return (LinearLayout) rootLayout;
            case 2:
                return (LinearLayout) rootLayout;
            case 3:
                return (LinearLayout) rootLayout;
            case 4:
                return (LinearLayout) rootLayout;
            default:
                return (LinearLayout) rootLayout;
        }
    }
}
