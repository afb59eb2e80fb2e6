/*
 * A view binding shared by several layouts, keeping a root view and one content object, with the
 * variant deciding how getRoot casts the root. A bind factory checks an existing view for required
 * children, and an inflate factory builds a layout whose root is itself the content.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.galvara.core.view.BannerImageView;

import app.order.item.SuggestionPopupView;

public final class ChartListBinding implements ViewBinding {

    // Selects which layout this shared binding was built for, and so the type of its root.
    public final int variant;
    public final View rootView;
    /**
     * Object-typed so that a chart, a text view or a list can be stored, depending on which layout
     * built the binding.
     */
    public final Object content;

    public ChartListBinding(View rootView, int variant, Object content) {
        this.variant = variant;
        this.rootView = rootView;
        this.content = content;
    }

    /**
     * Fixes the variant at 12, the CoordinatorLayout case in getRoot, and keeps only the text view
     * as content.
     */
    public ChartListBinding(CoordinatorLayout rootView, TabLayout tabLayout, MaterialToolbar toolbar,
            TextView content, ViewPager pager) {
        variant = 12;
        this.rootView = rootView;
        this.content = content;
    }

    /**
     * Binds an already inflated view and does not inflate anything itself. It requires the chart
     * and three text views, updating id before each lookup so a failure names the first child it
     * could not find.
     */
    public static ChartListBinding bind(View view) {
        int id = 2131361967;
        HorizontalBarChart chart = ViewBindings.findChildViewById(view, 2131361967);
        if (chart != null) {
            id = 2131363715;
            AppCompatTextView tv_distance = ViewBindings.findChildViewById(view, 2131363715);
            if (tv_distance != null) {
                id = 2131363716;
                AppCompatTextView tv_pace = ViewBindings.findChildViewById(view, 2131363716);
                if (tv_pace != null) {
                    id = 2131363717;
                    AppCompatTextView tv_step = ViewBindings.findChildViewById(view, 2131363717);
                    if (tv_step != null) {
                        // Variant 3 makes getRoot cast to LinearLayoutCompat, so the bound view
                        // must be of that type; only the chart is kept as content.
                        return new ChartListBinding((LinearLayoutCompat) view, 3, chart);
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ChartListBinding inflate(LayoutInflater inflater, SuggestionPopupView parent) {
        // Attaching is false, so the parent only supplies layout params and the caller must add
        // the view to it.
        View root = inflater.inflate(2131559066, parent, false);

        if (root == null) {
            throw new NullPointerException("rootView");
        }
        // The layout's root is itself the list, so it is stored as both the root and the content,
        // under variant 9.
        RecyclerView recyclerView = (RecyclerView) root;
        return new ChartListBinding(recyclerView, 9, recyclerView);

    }

    @Override
    public final View getRoot() {
        // Each variant casts the root to its layout's type; variants outside 0 to 15 cast it to
        // AppCompatTextView.
        switch (variant) {
            case 0:
                return (FrameLayout) rootView;
            case 1:
                return (ConstraintLayout) rootView;
            case 2:
                return (LinearLayoutCompat) rootView;
            case 3:
                return (LinearLayoutCompat) rootView;
            case 4:
                return (RelativeLayout) rootView;
            case 5:
                return (RelativeLayout) rootView;
            case 6:
                return (RelativeLayout) rootView;
            case 7:
                return (BannerImageView) rootView;
            case 8:
                return (LinearLayout) rootView;
            case 9:
                return (RecyclerView) rootView;
            case 10:
                return (FrameLayout) rootView;
            case 11:
                return (FrameLayout) rootView;
            case 12:
                return (CoordinatorLayout) rootView;
            case 13:
                return (FrameLayout) rootView;
            case 14:
                return (FrameLayout) rootView;
            case 15:
                return (FrameLayout) rootView;
            default:
                return (AppCompatTextView) rootView;
        }
    }
}
