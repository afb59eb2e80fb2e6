/*
 * Holds a root container and up to five child views for several layouts, with layoutId telling
 * getRoot which container type the root has. Four constructors fix layoutId at 4, 6, 7 or 8 and
 * type their parameters to that layout's views, and two take the id from the caller. Each
 * constructor lists the children in its own order, so arguments map to fields by name rather than
 * position.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galvara.payment.view.SelectorView;
import com.weldalia.elrotra.view.custom.TrueHealthButton;
import com.galvara.core.view.TouchableWebView;

public final class CardLayoutBinding implements ViewBinding {
    /**
     * Ids above 8 or below 0 take the FrameLayout default in getRoot.
     */
    public final int layoutId;
    public final ViewGroup rootGroup;

    public final View firstView;

    public final View secondView;

    public final View thirdView;

    public final View fourthView;

    public final View fifthView;

    /**
     * Because the root is a FrameLayout, the caller's id must reach a FrameLayout branch in
     * getRoot, such as 0 or an id above 8; secondView is taken before firstView.
     */
    public CardLayoutBinding(FrameLayout rootGroup, ImageView secondView, FrameLayout firstView, TextView thirdView, TextView fourthView, View fifthView, int layoutId) {
        this.layoutId = layoutId;
        this.rootGroup = rootGroup;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
    }

    /**
     * After the root the arguments fill firstView, thirdView, secondView, fifthView and fourthView
     * in that order.
     */
    public CardLayoutBinding(LinearLayout rootGroup, ImageView firstView, TextView thirdView, SelectorView secondView, SelectorView fifthView, TextView fourthView) {
        this.layoutId = 7;
        this.rootGroup = rootGroup;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fifthView = fifthView;
        this.fourthView = fourthView;
    }

    /**
     * Pairs with case 8 in getRoot, the only branch that casts to CardView.
     */
    public CardLayoutBinding(CardView rootGroup, TrueHealthButton firstView, TrueHealthButton secondView, AppCompatTextView thirdView, AppCompatTextView fourthView, AppCompatTextView fifthView, TouchableWebView webView) {
        this.layoutId = 8;
        this.rootGroup = rootGroup;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fifthView = fifthView;
        this.fourthView = fourthView;
    }

    /**
     * Here thirdView is taken last, after fourthView and fifthView.
     */
    public CardLayoutBinding(LinearLayout rootGroup, ImageView firstView, LinearLayout secondView, LinearLayout fourthView, ImageView fifthView, TextView thirdView) {
        this.layoutId = 4;
        this.rootGroup = rootGroup;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fifthView = fifthView;
        this.fourthView = fourthView;
    }

    public CardLayoutBinding(LinearLayout rootGroup, EditText firstView, ImageView secondView, TextView thirdView, SelectorView fifthView, TextView fourthView) {
        this.layoutId = 6;
        this.rootGroup = rootGroup;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fifthView = fifthView;
        this.fourthView = fourthView;
    }

    /**
     * Fields follow the argument order exactly, and the root's type must match the getRoot case
     * for the given id.
     */
    public CardLayoutBinding(ViewGroup rootGroup, View firstView, View secondView, View thirdView, View fourthView, View fifthView, int layoutId) {
        this.layoutId = layoutId;
        this.rootGroup = rootGroup;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Example: an instance from the constructor taking a CardView has id 8 and returns that
        // CardView; one built with id 3 casts its root to ConstraintLayout and throws
        // ClassCastException if it is not one.
        switch (this.layoutId) {
            case 0:
                return (FrameLayout) this.rootGroup;
            case 1:
                return (LinearLayout) this.rootGroup;
            case 2:
                return (LinearLayout) this.rootGroup;
            case 3:
                return (ConstraintLayout) this.rootGroup;
            case 4:
                return (LinearLayout) this.rootGroup;
            case 5:
                return (ConstraintLayout) this.rootGroup;
            case 6:
                return (LinearLayout) this.rootGroup;
            case 7:
                return (LinearLayout) this.rootGroup;
            case 8:
                return (CardView) this.rootGroup;
            default:
                return (FrameLayout) this.rootGroup;
        }
    }
}
