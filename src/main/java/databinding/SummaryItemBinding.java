/*
 * Holds the root LinearLayout of a summary row, its cost and title TextViews and an int variant,
 * all fixed once by the constructor. getRoot hands back the root it was built with, as ViewBinding
 * requires.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of one summary row (label and amount); SummaryItemView finds the views and builds it. */
public final class SummaryItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView cost;
    @NonNull
    public final TextView title;
    public final int variant;

    public SummaryItemBinding(@NonNull LinearLayout rootView, @NonNull TextView cost, @NonNull TextView title,
            int variant) {
        this.rootView = rootView;
        this.cost = cost;
        this.title = title;
        this.variant = variant;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
