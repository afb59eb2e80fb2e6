/*
 * Wraps an inflated layout's root together with two chosen members held as plain Objects, plus an
 * integer kind that tells getRoot which container class the root is. Each static factory inflates
 * one layout and looks up its required children in order. If a child is missing, it throws a
 * NullPointerException naming that ID. Otherwise it builds the binding with a fixed kind: 3 for
 * the FrameLayout with a RecyclerView, 23 for the ConstraintLayout with a RecyclerView, and 9 for
 * the check box row.
 */
package app.binding.generic;

import com.weldalia.elrotra.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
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

import app.binding.ButtonBarBinding;

import com.weldalia.elrotra.view.custom.TrueHealthButton;

public final class LayoutBinding implements ViewBinding {
    /**
     * getRoot switches on this, so a kind that disagrees with the root's real class makes getRoot
     * throw ClassCastException.
     */
    public final int kind;

    public final ViewGroup root;

    /**
     * Meaning depends on kind: the root FrameLayout itself for 3, the inner ConstraintLayout for
     * 23, the CheckBox for 9, the button bar binding for 22.
     */
    public final Object first;

    /**
     * Also per kind: the RecyclerView for 3 and 23, the TextView for 9, the WebView for 22.
     */
    public final Object second;

    /**
     * Keeps only the root, button bar binding and web view; kind is fixed at 22, which getRoot
     * casts to ConstraintLayout.
     */
    public LayoutBinding(final ConstraintLayout rootView, final TrueHealthButton confirmButton, final TrueHealthButton cancelButton, final LinearLayoutCompat customButtonsContainer, final ButtonBarBinding bottomButtonBar, final WebView webView) {
        this.kind = 22;
        this.root = rootView;
        this.first = bottomButtonBar;
        this.second = webView;
    }

    public LayoutBinding(final ViewGroup rootView, final View emptyView, final View errorView, final int id) {
        this.kind = id;
        this.root = rootView;
        this.first = emptyView;
        this.second = errorView;
    }

    /**
     * Here the third argument goes to first and the second to second. Java picks this overload
     * only when the second argument is not statically a View, so the factories below reach the
     * other constructor.
     */
    public LayoutBinding(final ViewGroup rootView, final Object secondItem, final View firstView, final int id) {
        this.kind = id;
        this.root = rootView;
        this.second = secondItem;
        this.first = firstView;
    }

    public static LayoutBinding inflate(final LayoutInflater inflater) {
        // With no parent, no container layout params apply; the root is cast to FrameLayout and
        // also stored as first.
        final View findViewById = inflater.inflate(2131558815, (ViewGroup) null, false);
        final FrameLayout frameLayout = (FrameLayout) findViewById;
        final RecyclerView recyclerView = (RecyclerView) findViewById.findViewById(2131363284);
        if (recyclerView != null) {
            return new LayoutBinding(frameLayout, (View) frameLayout, recyclerView, 3);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(findViewById.getResources().getResourceName(2131363284)));
    }

    public static LayoutBinding inflate(final LayoutInflater inflater, final ViewGroup parent) {
        // The parent supplies layout params, but the caller still has to attach the view.
        final View inflate = inflater.inflate(2131558586, parent, false);
        // i tracks the ID being looked up, so the exception after the chain names the first
        // missing child.
        int i = 2131362010;
        final ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362010);
        if (constraintLayout != null) {
            i = 2131362704;
            // The image, card and text views are checked only for presence; the binding keeps just
            // the ConstraintLayout and RecyclerView.
            if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131362704)) != null) {
                i = 2131362838;
                if (((CardView) ViewBindings.findChildViewById(inflate, 2131362838)) != null) {
                    i = R.id.relativeLayout_0609;
                    final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.relativeLayout_0609);
                    if (recyclerView != null) {
                        i = 2131363660;
                        if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131363660)) != null) {
                            return new LayoutBinding((ConstraintLayout) inflate, (View) constraintLayout, recyclerView, 23);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public static LayoutBinding inflateWithCheckBox(final LayoutInflater inflater) {
        // R.layout.core_tertiary_button_view is TertiaryButtonView's layout (a FrameLayout with an icon and a text); the
        // check box row has its own layout.
        final View inflate = inflater.inflate(com.weldalia.elrotra.R.layout.view_check_box, (ViewGroup) null, false);
        int i = 2131362042;
        final CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(inflate, R.id.check_box_view_box);
        if (checkBox != null) {
            // Reassigned before the text lookup so a missing text view is reported by its own ID.
            i = R.id.generic_chip_text;
            final TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.generic_chip_text);
            if (textView != null) {
                return new LayoutBinding((LinearLayout) inflate, (CheckBox) checkBox, textView, 9);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        // Each branch only casts root to the class its kind expects; kinds with no case, such as
        // 26 or negatives, expect LinearLayoutCompat.
        switch (this.kind) {
            default: {
                return (LinearLayoutCompat) this.root;
            }
            case 25:
            case 20: {
                return (ConstraintLayout) this.root;
            }
            case 22: {
                return (ConstraintLayout) this.root;
            }
            case 17: {
                return (FrameLayout) this.root;
            }
            case 14: {
                return (FrameLayout) this.root;
            }
            case 12: {
                return (FrameLayout) this.root;
            }
            case 1: {
                return (LinearLayoutCompat) this.root;
            }
            case 13:
            case 10:
            case 6:
            case 3:
            case 2: {
                return (FrameLayout) this.root;
            }
            case 21:
            case 19:
            case 18:
            case 16:
            case 9:
            case 7:
            case 4:
            case 0: {
                return (LinearLayout) this.root;
            }
            case 15:
            case 11:
            case 8:
            case 5: {
                return (FrameLayout) this.root;
            }
            case 24:
            case 23: {
                return (ConstraintLayout) this.root;
            }
        }
    }
}
