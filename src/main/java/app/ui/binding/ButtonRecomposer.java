/*
 * A view binding that wraps an inflated layout, keeping its root and two child references, and
 * reused across several layouts. The integer variant tells which layout an instance came from, and
 * getRoot uses it to cast the root to that layout's type. The static factories inflate a layout
 * and look up its required children one at a time. The first child they cannot find ends the
 * factory with a NullPointerException naming that child's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldalia.elrotra.view.custom.TrueHealthButton;

public final class ButtonRecomposer implements ViewBinding {

    // Selects which layout this shared binding was built for, and so the type of its root.
    public final int variant;
    public final ViewGroup rootView;
    /**
     * Typed as Object so that a plain view or a nested binding can be stored here; variant 2
     * stores a TypedRootBinding.
     */
    public final Object view;
    /**
     * Also Object-typed: variant 23 puts a ChartListBinding here, and variant 2 a WebView.
     */
    public final Object view2;

    /**
     * The caller must pass a variant whose getRoot case matches the real type of rootView, or
     * getRoot will throw a ClassCastException.
     */
    public ButtonRecomposer(ViewGroup rootView, View view, View view2, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.view = view;
        this.view2 = view2;
    }

    /**
     * Fixes the variant at 23, and getRoot's case 23 casts the root back to FrameLayout, the type
     * of this parameter.
     */
    public ButtonRecomposer(FrameLayout rootView, ChartListBinding view2, ImageView view) {
        variant = 23;
        this.rootView = rootView;
        this.view2 = view2;
        this.view = view;
    }

    /**
     * Fixes the variant at 2, which getRoot casts to ConstraintLayout; the nested binding goes
     * into view and the WebView into view2.
     */
    public ButtonRecomposer(ConstraintLayout rootView, TrueHealthButton button, TrueHealthButton button2,
            LinearLayoutCompat compat, TypedRootBinding view, WebView view2) {
        variant = 2;
        this.rootView = rootView;
        this.view = view;
        this.view2 = view2;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container. The check box
     * must be found first, then the text view.
     */
    public static ButtonRecomposer inflate(LayoutInflater inflater) {
        View root = inflater.inflate(2131558997, null, false);
        // Set to the id being searched just before each lookup, so the exception reports the first
        // child that is missing.
        int id2 = 2131362042;
        CheckBox cb_button_recomposer = ViewBindings.findChildViewById(root, 2131362042);
        if (cb_button_recomposer != null) {
            id2 = 2131364002;
            TextView tv_button_recomposer = ViewBindings.findChildViewById(root, 2131364002);
            if (tv_button_recomposer != null) {
                // Variant 10 matches getRoot's LinearLayout cast, so this layout's root must
                // really be a LinearLayout.
                return new ButtonRecomposer((LinearLayout) root, cb_button_recomposer,
                        tv_button_recomposer, 10);
            }
        }

        // Turns the numeric id into its resource name, so the error message says which view the
        // layout lacks.
        String resourceName = root.getResources().getResourceName(id2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Uses the parent for layout params but passes false for attaching, so the caller must add the
     * root to a container itself. All five children must be present, even though only two of them
     * are kept.
     */
    public static ButtonRecomposer inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(2131558595, parent, false);
        int id = 2131362011;
        ConstraintLayout layout = ViewBindings.findChildViewById(root, 2131362011);
        if (layout != null) {
            id = 2131362705;
            AppCompatImageView iv_green_tick = ViewBindings.findChildViewById(root, 2131362705);
            if (iv_green_tick != null) {
                id = 2131362839;
                CardView cv_book_lab = ViewBindings.findChildViewById(root, 2131362839);
                if (cv_book_lab != null) {
                    id = 2131363354;
                    RecyclerView rv_book_lab = ViewBindings.findChildViewById(root, 2131363354);
                    if (rv_book_lab != null) {
                        id = 2131363685;
                        AppCompatTextView tv_book_lab = ViewBindings.findChildViewById(root, 2131363685);
                        if (tv_book_lab != null) {
                            // Keeps the inner ConstraintLayout as view and the RecyclerView as
                            // view2; variant 3 makes getRoot return a ConstraintLayout.
                            return new ButtonRecomposer((ConstraintLayout) root, layout, rv_book_lab, 3);
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Uses a plain findViewById for its single required RecyclerView, and stores the FrameLayout
     * root both as rootView and as view.
     */
    public static ButtonRecomposer inflateList(LayoutInflater inflater) {
        View root = inflater.inflate(2131558820, null, false);
        // This cast runs before the child lookup, so a root that is not a FrameLayout fails with
        // ClassCastException rather than the missing-view error.
        FrameLayout layout = (FrameLayout) root;
        RecyclerView recyclerView = (RecyclerView) root.findViewById(2131363297);
        if (recyclerView == null) {
            String resourceName = root.getResources().getResourceName(2131363297);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new ButtonRecomposer((FrameLayout) root, layout, recyclerView, 24);
    }

    @Override
    public final View getRoot() {
        // Each case casts rootView back to the type that variant's layout uses. Any variant above
        // 24 or below 0 falls to the default cast to LinearLayoutCompat.
        switch (variant) {
            case 0:
                return (FrameLayout) rootView;
            case 1:
                return (LinearLayout) rootView;
            case 2:
                return (ConstraintLayout) rootView;
            case 3:
                return (ConstraintLayout) rootView;
            case 4:
                return (ConstraintLayout) rootView;
            case 5:
                return (ConstraintLayout) rootView;
            case 6:
                return (LinearLayoutCompat) rootView;
            case 7:
                return (FrameLayout) rootView;
            case 8:
                return (LinearLayout) rootView;
            case 9:
                return (FrameLayout) rootView;
            case 10:
                return (LinearLayout) rootView;
            case 11:
                return (FrameLayout) rootView;
            case 12:
                return (FrameLayout) rootView;
            case 13:
                return (FrameLayout) rootView;
            case 14:
                return (FrameLayout) rootView;
            case 15:
                return (FrameLayout) rootView;
            case 16:
                return (FrameLayout) rootView;
            case 17:
                return (LinearLayout) rootView;
            case 18:
                return (FrameLayout) rootView;
            case 19:
                return (LinearLayout) rootView;
            case 20:
                return (LinearLayout) rootView;
            case 21:
                return (ConstraintLayout) rootView;
            case 22:
                return (LinearLayout) rootView;
            case 23:
                return (FrameLayout) rootView;
            case 24:
                return (FrameLayout) rootView;
            default:
                return (LinearLayoutCompat) rootView;
        }
    }
}
