/*
 * A view binding that holds a LinearLayoutCompat root together with a text view and a nested
 * LinearLayoutCompat, and returns that root through getRoot.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class LinearBarBinding implements ViewBinding {

    // Selects which layout this shared binding was built for.
    public final int variant;
    public final LinearLayoutCompat rootView;
    public final AppCompatTextView view;
    public final LinearLayoutCompat view2;

    public LinearBarBinding(LinearLayoutCompat rootView, AppCompatTextView view,
            LinearLayoutCompat view2, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.view = view;
        this.view2 = view2;
    }

    @Override
    public final View getRoot() {
        // Both branches return the same root, so getRoot's result is the same for every variant
        // value.
        switch (variant) {
            case 0:
                return rootView;
            default:
                return rootView;
        }
    }
}
