/*
 * Pairs a ConstraintLayout root with one AppCompatTextView so callers reach the text child
 * directly; getRoot() returns the root given to the constructor, and nothing is inflated or looked
 * up here.
 */
package app.viewbinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintTextBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final AppCompatTextView titleText;
    public ConstraintTextBinding(ConstraintLayout rootLayout, AppCompatTextView titleText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
