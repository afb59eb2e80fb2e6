/*
 * Bundles two text views for a layout whose root is the first text view itself.
 */
package app.binding.tutorial;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TwoTextBinding implements ViewBinding {
    public final int layoutVariant;

    public final TextView firstTextView;
    public final TextView secondTextView;

    /**
     * The variant is stored as given, with no range check.
     */
    public TwoTextBinding(TextView firstTextView, TextView secondTextView, int layoutVariant) {
        this.layoutVariant = layoutVariant;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    @Override
    public View getRoot() {
        // Every branch returns firstTextView, so any layoutVariant yields the same root, including
        // values outside 0 to 4.
        switch (this.layoutVariant) {
            case 0:
                return (TextView) firstTextView;
            case 1:
                return (TextView) firstTextView;
            case 2:
                return (TextView) firstTextView;
            case 3:
                return (TextView) firstTextView;
            case 4:
                return (TextView) firstTextView;
            default:
                return (TextView) firstTextView;
        }
    }
}
