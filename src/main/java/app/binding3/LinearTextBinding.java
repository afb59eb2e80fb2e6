/*
 * Binds a LinearLayout root that holds a single text view.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LinearTextBinding implements ViewBinding {
    public final int layoutVariant;

    public final TextView textView;
    public final LinearLayout rootLayout;

    /**
     * Keeps the caller's variant without validating it; the default branch in getRoot() covers any
     * value.
     */
    public LinearTextBinding(LinearLayout rootLayout, TextView textView, int layoutVariant) {
        this.layoutVariant = layoutVariant;
        this.rootLayout = rootLayout;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        // All five branches return rootLayout, so variants 0 to 3 and any other value yield the
        // same root.
        switch (this.layoutVariant) {
            case 0:
                return (LinearLayout) rootLayout;
            case 1:
                return (LinearLayout) rootLayout;
            case 2:
                return (LinearLayout) rootLayout;
            case 3:
                return (LinearLayout) rootLayout;
            default:
                return (LinearLayout) rootLayout;
        }
    }
}
