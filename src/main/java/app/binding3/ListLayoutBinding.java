/*
 * Binds the views of several list-row layouts into one type, and inflate() builds the variant-4
 * binding from a layout resource. inflate() inflates the layout without attaching it and looks up
 * each required child by ID in a fixed order. It returns a binding only if every child is present;
 * otherwise it reports the first missing ID by resource name. Other constructors build variants 3
 * and 6 directly, and getRoot() uses layoutVariant to choose both which field is the root and its
 * type.
 */
package app.binding3;

import com.weldalia.elrotra.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListLayoutBinding implements ViewBinding {
    // Which layout this binding was built for; decides the root view and its type in getRoot().
    public final int layoutVariant;

    /**
     * Typed View because each slot's widget differs per variant. For example, firstView is a
     * RecyclerView from inflate(), an ImageView in variant 3 and a ConstraintLayout in variant 6.
     */
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;
    public final View fifthView;
    public final View sixthView;
    public final ViewGroup rootView;

    /**
     * General constructor: the caller supplies the variant. The view that getRoot() returns for
     * that variant must be of the class it casts to; inflate() passes 4 with a ConstraintLayout
     * root.
     */
    public ListLayoutBinding(ViewGroup rootView, View firstView, View secondView, View thirdView, View fourthView, View fifthView, TextView sixthView, int layoutVariant) {
        this.layoutVariant = layoutVariant;
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.sixthView = sixthView;
    }

    @Override
    public View getRoot() {
        // Most variants return rootView, but variant 3 returns secondView, and the default,
        // reached by variant 6, returns firstView. Those two constructors store a FrameLayout in
        // rootView and put the LinearLayout or ConstraintLayout that is returned here in the other
        // slot.
        switch (this.layoutVariant) {
            case 0:
                return (FrameLayout) rootView;
            case 1:
                return (FrameLayout) rootView;
            case 2:
                return (LinearLayout) rootView;
            case 3:
                return (LinearLayout) secondView;
            case 4:
                return (ConstraintLayout) rootView;
            case 5:
                return (ConstraintLayout) rootView;
            default:
                return (ConstraintLayout) firstView;
        }
    }

    public static ListLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout parameters, and the caller must
        // add the returned root itself.
        View root = inflater.inflate(2131558733, parent, false);

        int id;
        // Labeled block: each failed lookup records its ID and breaks out here, skipping the
        // remaining checks. A successful run returns inside the block, so the throw below is
        // reached only when a child is missing.
        missingId:
        {
            // Lookups run outside-in in this order. Presence-only checks like this one discard the
            // view, while the results assigned to locals become binding fields.
            if ((AppCompatImageView) ViewBindings.findChildViewById(root, 2131362781) != null) {
                if ((LinearLayoutCompat) ViewBindings.findChildViewById(root, 2131362872) != null) {
                    if (ViewBindings.findChildViewById(root, R.id.d_id_046d) != null) {
                        if ((LinearLayout) ViewBindings.findChildViewById(root, 2131363156) != null) {
                            RecyclerView firstView;
                            // findChildViewById is generic, so the result is cast to the local's
                            // declared type when assigned; here the RecyclerView becomes
                            // firstView.
                            if ((firstView = ViewBindings.findChildViewById(root, 2131363356)) != null) {
                                AppCompatTextView secondView;
                                if ((secondView = ViewBindings.findChildViewById(root, R.id.act_date_text)) != null) {
                                    AppCompatTextView thirdView;
                                    if ((thirdView = ViewBindings.findChildViewById(root, 2131363863)) != null) {
                                        if ((AppCompatTextView) ViewBindings.findChildViewById(root, R.id.text_081c) != null) {
                                            AppCompatTextView fourthView;
                                            if ((fourthView = ViewBindings.findChildViewById(root, R.id.d_id_081d)) != null) {
                                                AppCompatTextView fifthView;
                                                if ((fifthView = ViewBindings.findChildViewById(root, R.id.item_selectable_list_second_text_view)) != null) {
                                                    AppCompatTextView sixthView;
                                                    if ((sixthView = ViewBindings.findChildViewById(root, 2131363969)) != null) {
                                                        if ((AppCompatTextView) ViewBindings.findChildViewById(root, R.id.d_id_08d4) != null) {
                                                            // Reached only when all twelve lookups succeeded.
                                                            // root is cast to ConstraintLayout and tagged as
                                                            // variant 4, the case that getRoot() casts back to
                                                            // ConstraintLayout.
                                                            return new ListLayoutBinding(((ConstraintLayout) root), firstView, secondView, thirdView, fourthView, fifthView, sixthView, 4);
                                                        }
                                                        id = R.id.d_id_08d4;
                                                        break missingId;
                                                    }
                                                    id = 2131363969;
                                                    break missingId;
                                                }
                                                id = R.id.item_selectable_list_second_text_view;
                                                break missingId;
                                            }
                                            id = R.id.d_id_081d;
                                            break missingId;
                                        }
                                        id = R.id.text_081c;
                                        break missingId;
                                    }
                                    id = 2131363863;
                                    break missingId;
                                }
                                id = R.id.act_date_text;
                                break missingId;
                            }
                            // Example: the first four children exist but the RecyclerView lookup
                            // returns null. id then holds that lookup's ID, and the break skips
                            // straight to the throw without trying the seven later lookups.
                            id = 2131363356;
                            break missingId;
                        }
                        id = 2131363156;
                        break missingId;
                    }
                    id = R.id.d_id_046d;
                    break missingId;
                }
                id = 2131362872;
                break missingId;
            }
            // The outermost failure needs no break, because it is the block's last statement.
            id = 2131362781;
        }
        // getResourceName turns the numeric ID into its full resource name for the message. The
        // unchecked NullPointerException then propagates to the caller of inflate().
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Variant 3: rootView holds a FrameLayout, while secondView holds the LinearLayout that
     * getRoot() returns for this variant.
     */
    public ListLayoutBinding(LinearLayout secondView, ImageView firstView, ImageView fifthView, FrameLayout rootView, LinearLayout sixthView, TextView thirdView, TextView fourthView) {
        this.layoutVariant = 3;
        this.secondView = secondView;
        this.firstView = firstView;
        this.fifthView = fifthView;
        this.rootView = rootView;
        this.sixthView = sixthView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
    }

    /**
     * Variant 6: firstView holds the ConstraintLayout that getRoot()'s default branch returns, and
     * rootView again takes a FrameLayout.
     */
    public ListLayoutBinding(ConstraintLayout firstView, ConstraintLayout secondView, AppCompatImageView thirdView, FrameLayout rootView, AppCompatTextView fourthView, AppCompatTextView fifthView, AppCompatTextView sixthView) {
        this.layoutVariant = 6;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.rootView = rootView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.sixthView = sixthView;
    }
}
