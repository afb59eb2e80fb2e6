/*
 * A view binding shared by several layouts, keeping a root group and three child views, with the
 * variant telling getRoot how to cast the root. Three fixed-variant constructors build the common
 * cases, and bind looks up six required children in order, failing with a NullPointerException
 * that names the first one it cannot find.
 */
package app.ui.binding;

import com.weldalia.elrotra.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TypedRootBinding implements ViewBinding {

    // Selects which layout this shared binding was built for, and so the type of its root.
    public final int variant;
    public final ViewGroup rootView;
    /**
     * The meaning of each of the three view slots depends on the constructor that filled it, so
     * code that reads them must know the variant.
     */
    public final View view3;
    public final View view;
    public final View view2;

    /**
     * The caller supplies the variant, which must match the real type of rootView for getRoot to
     * succeed.
     */
    public TypedRootBinding(ViewGroup rootView, View view3, View view, View view2, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.view3 = view3;
        this.view = view;
        this.view2 = view2;
    }

    /**
     * Variant 0 matches getRoot's ConstraintLayout cast; the inner ConstraintLayout goes into
     * view3.
     */
    public TypedRootBinding(ConstraintLayout rootView, AppCompatTextView view,
            AppCompatTextView view2, ConstraintLayout view3) {
        variant = 0;
        this.rootView = rootView;
        this.view = view;
        this.view2 = view2;
        this.view3 = view3;
    }

    /**
     * Variant 12 is a FrameLayout case in getRoot, which matches this root's type.
     */
    public TypedRootBinding(FrameLayout rootView, AppCompatTextView view, TextView view3, AppCompatTextView view2) {
        variant = 12;
        this.rootView = rootView;
        this.view = view;
        this.view3 = view3;
        this.view2 = view2;
    }

    /**
     * Variant 1 is the form that bind produces: the image button goes into view3, a general child
     * view into view2, and the title text into view.
     */
    public TypedRootBinding(ConstraintLayout rootView, AppCompatImageButton view3, View view2,
            AppCompatTextView view) {
        variant = 1;
        this.rootView = rootView;
        this.view3 = view3;
        this.view2 = view2;
        this.view = view;
    }

    /**
     * Mixes numeric ids with R.id constants, but each step follows the same pattern. The id is set
     * before every lookup so the exception can name the missing child.
     */
    public static TypedRootBinding bind(View view) {
        int id = 2131362099;
        AppCompatImageButton imageButton = ViewBindings.findChildViewById(view, 2131362099);
        if (imageButton != null) {
            id = 2131362149;
            AppCompatButton button = ViewBindings.findChildViewById(view, 2131362149);
            if (button != null) {
                id = 2131362623;
                // The button and both guidelines must exist for binding to succeed, but they are
                // not stored in the result.
                Guideline firstGuideline = ViewBindings.findChildViewById(view, 2131362623);
                if (firstGuideline != null) {
                    id = R.id.filter_group_selectors;
                    Guideline secondGuideline = ViewBindings.findChildViewById(view, R.id.filter_group_selectors);
                    if (secondGuideline != null) {
                        id = R.id.emptyText;
                        View childView = ViewBindings.findChildViewById(view, R.id.emptyText);
                        if (childView != null) {
                            id = R.id.notificationTitle;
                            AppCompatTextView textView = ViewBindings.findChildViewById(view, R.id.notificationTitle);
                            if (textView != null) {
                                // The cast runs only after every child has been found, so a root
                                // that is not a ConstraintLayout fails with ClassCastException
                                // here.
                                ConstraintLayout rootView = (ConstraintLayout) view;
                                return new TypedRootBinding(rootView, imageButton, childView, textView);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; the id holds the last one that was searched.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        // Each case restores the root's concrete type for its variant; values above 15 or below 0
        // fall to the FrameLayout default.
        switch (variant) {
            case 0:
                return (ConstraintLayout) rootView;
            case 1:
                return (ConstraintLayout) rootView;
            case 2:
                return (FrameLayout) rootView;
            case 3:
                return (LinearLayout) rootView;
            case 4:
                return (LinearLayout) rootView;
            case 5:
                return (LinearLayout) rootView;
            case 6:
                return (LinearLayout) rootView;
            case 7:
                return (ConstraintLayout) rootView;
            case 8:
                return (LinearLayoutCompat) rootView;
            case 9:
                return (ConstraintLayout) rootView;
            case 10:
                return (LinearLayout) rootView;
            case 11:
                return (LinearLayout) rootView;
            case 12:
                return (FrameLayout) rootView;
            case 13:
                return (LinearLayout) rootView;
            case 14:
                return (LinearLayout) rootView;
            case 15:
                return (LinearLayout) rootView;
            default:
                return (FrameLayout) rootView;
        }
    }
}
