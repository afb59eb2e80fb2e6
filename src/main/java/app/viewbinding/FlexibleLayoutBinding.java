/*
 * Binds one of several layouts through a shared field set: a ViewGroup root, six child View fields
 * and a layoutVariant that getRoot() uses to choose the root's cast. The general constructor takes
 * the variant as given. The two typed constructors fix it at 2 and 1 and map their arguments onto
 * fields in their own order. inflate() builds variant 0 after checking twelve child IDs, keeps six
 * of the views, and throws a NullPointerException naming the first ID that is missing.
 */
package app.viewbinding;

import com.weldalia.elrotra.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FlexibleLayoutBinding implements ViewBinding {
    // Tells which layout this binding was built for; decides the root type in getRoot().
    public final int layoutVariant;
    /**
     * Typed as ViewGroup so one field can hold any root type getRoot() casts to; a root that does
     * not match layoutVariant fails there with ClassCastException.
     */
    public final ViewGroup rootGroup;

    public final View childView1;

    public final View childView2;

    public final View childView3;

    public final View childView6;

    public final View childView5;

    public final View childView4;

    public FlexibleLayoutBinding(ViewGroup rootGroup, View childView1, View childView2, View childView3, View childView4,
                                 View childView5, TextView childView6, int layoutVariant) {
        this.layoutVariant = layoutVariant;
        this.rootGroup = rootGroup;
        this.childView1 = childView1;
        this.childView2 = childView2;
        this.childView3 = childView3;
        this.childView4 = childView4;
        this.childView5 = childView5;
        this.childView6 = childView6;
    }

    /**
     * Variant 2: childView5 holds an image view and childView6 a FrameLayout, so these field names
     * carry different widget types than in the other constructors.
     */
    public FlexibleLayoutBinding(ConstraintLayout rootGroup, ConstraintLayout childView1, AppCompatImageView childView5,
                                 FrameLayout childView6, AppCompatTextView childView2, AppCompatTextView childView3, AppCompatTextView childView4) {
        this.layoutVariant = 2;
        this.rootGroup = rootGroup;
        this.childView1 = childView1;
        this.childView5 = childView5;
        this.childView6 = childView6;
        this.childView2 = childView2;
        this.childView3 = childView3;
        this.childView4 = childView4;
    }

    /**
     * Variant 1 shifts arguments: the image view goes to childView6, childText1 to childView2,
     * childView2 to childView3, childView3 to childView4 and childView4 to childView5, so readers
     * of the fields must follow this mapping, not the parameter names.
     */
    public FlexibleLayoutBinding(ConstraintLayout rootGroup, AppCompatImageView childView5, RecyclerView childView1,
                                  AppCompatTextView childText1, AppCompatTextView childView2, AppCompatTextView childView3, AppCompatTextView childView4) {
        this.layoutVariant = 1;
        this.rootGroup = rootGroup;
        this.childView6 = childView5;
        this.childView1 = childView1;
        this.childView2 = childText1;
        this.childView3 = childView2;
        this.childView4 = childView3;
        this.childView5 = childView4;
    }



    @Override
    public View getRoot() {
        // Variants 0 to 2 return a ConstraintLayout, 3 and 4 a FrameLayout, and 5 or any other
        // value a LinearLayout.
        switch (this.layoutVariant) {
            case 0:
                ConstraintLayout rootView0 = (ConstraintLayout) rootGroup;
                return rootView0;
            case 1:
                ConstraintLayout rootView1 = (ConstraintLayout) rootGroup;
                return rootView1;
            case 2:
                ConstraintLayout rootView2 = (ConstraintLayout) rootGroup;
                return rootView2;
            case 3:
                FrameLayout rootView3 = (FrameLayout) rootGroup;
                return rootView3;
            case 4:
                FrameLayout rootView4 = (FrameLayout) rootGroup;
                return rootView4;
            case 5:
                LinearLayout rootView5 = (LinearLayout) rootGroup;
                return rootView5;
            default:
                LinearLayout rootView = (LinearLayout) rootGroup;
                return rootView;
        }

    }

    public static FlexibleLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(2131558740, parent, false);
        int id;

        missingId:
        {
            // This ID and five others are only checked for presence and not kept, but the layout
            // must still contain them.
            if ((AppCompatImageView) ViewBindings.findChildViewById(root, id = R.id.core_second_icon) == null) {
                break missingId;
            }

            if ((LinearLayoutCompat) ViewBindings.findChildViewById(root, id = 2131362875) == null) {
                break missingId;
            }

            if (ViewBindings.findChildViewById(root, id = R.id.emptyText) == null) {
                break missingId;
            }

            if ((LinearLayout) ViewBindings.findChildViewById(root, id = 2131363161) == null) {
                break missingId;
            }

            // From here on, found views are kept as childView1 to childView6, in the order the
            // variant-0 constructor takes them.
            RecyclerView childView1 = ViewBindings.findChildViewById(root, id = 2131363374);
            if (childView1 == null) {
                break missingId;
            }

            AppCompatTextView childView2 = ViewBindings.findChildViewById(root, id = R.id.relative_pair_second_text);
            if (childView2 == null) {
                break missingId;
            }

            AppCompatTextView childView3 = ViewBindings.findChildViewById(root, id = R.id.add_card_full_sheet_toolbar);
            if (childView3 == null) {
                break missingId;
            }

            if ((AppCompatTextView) ViewBindings.findChildViewById(root, id = 2131363889) == null) {
                break missingId;
            }

            AppCompatTextView childView4 = ViewBindings.findChildViewById(root, id = R.id.circular_image_label_text);
            if (childView4 == null) {
                break missingId;
            }

            AppCompatTextView childView5 = ViewBindings.findChildViewById(root, id = R.id.sixthText);
            if (childView5 == null) {
                break missingId;
            }

            AppCompatTextView childView6 = ViewBindings.findChildViewById(root, id = 2131363997);
            if (childView6 == null) {
                break missingId;
            }

            if ((AppCompatTextView) ViewBindings.findChildViewById(root, id = 2131364076) == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout to match the variant 0 branch of getRoot().
            return new FlexibleLayoutBinding((ConstraintLayout) root, childView1, childView2, childView3,
                                            childView4, childView5, childView6, 0);
        }

        // id still holds the lookup that returned null, so a missing sixthText makes the message
        // name R.id.sixthText.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
