package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a ConstraintLayout root and one text view, both set only through the constructor; getRoot
 * returns the root for the caller to display.
 */
public final class ConstraintTextBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatTextView textView;

    public ConstraintTextBinding(ConstraintLayout rootView, AppCompatTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
