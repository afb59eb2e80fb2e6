/*
 * Binds a LinearLayout root with a RecyclerView and a text view. Two constructors record which
 * argument order, and so which variant, was used.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerTextBinding implements ViewBinding {
    public final int layoutVariant;

    public final RecyclerView recyclerView;
    public final TextView textView;
    public final LinearLayout rootLayout;

    /**
     * Variant 1 puts the RecyclerView before the text view. The reversed argument order is what
     * selects the variant-0 overload below.
     */
    public RecyclerTextBinding(LinearLayout rootLayout, RecyclerView recyclerView, TextView textView) {
        this.layoutVariant = 1;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        // Both branches return rootLayout, so variants 0 and 1 yield the same root.
        switch (this.layoutVariant) {
            case 0:
                return (LinearLayout) rootLayout;
            default:
                return (LinearLayout) rootLayout;
        }
    }

    public RecyclerTextBinding(LinearLayout rootLayout, TextView textView, RecyclerView recyclerView) {
        this.layoutVariant = 0;
        this.rootLayout = rootLayout;
        this.textView = textView;
        this.recyclerView = recyclerView;
    }
}
