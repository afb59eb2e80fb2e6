package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a ConstraintLayout root and a RecyclerView, both set only through the constructor; getRoot
 * returns the root for display.
 */
public final class RecyclerLayoutBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final RecyclerView recyclerView;

    public RecyclerLayoutBinding(ConstraintLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
