/*
 * Binds the child views of several layouts into one class, with layoutId recording which layout an
 * instance belongs to. Constructors fix layoutId at 1, 4 or 6 or take it from the caller, and bind
 * looks up six required children of an existing view and builds an instance with layoutId 15.
 * getRoot uses layoutId to pick the field holding the root and the container type to cast it to,
 * so the id and the root's real type must agree.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

import com.weldalia.elrotra.R;

public final class ButtonBarBinding implements ViewBinding {
    /**
     * An id whose case casts to a type the stored root is not makes getRoot throw
     * ClassCastException.
     */
    public final int layoutId;
    /**
     * Holds the root for every layoutId except 1, whose root sits in firstView.
     */
    public final ViewGroup rootGroup;

    public final View firstView;

    public final View thirdView;

    public final View secondaryView;

    /**
     * Argument order is first, third, secondary; bind resolves to this overload because its third
     * argument is typed as a plain View.
     */
    public ButtonBarBinding(ViewGroup rootGroup, View firstView, View thirdView, View secondaryView, int layoutId) {
        this.layoutId = layoutId;
        this.rootGroup = rootGroup;
        this.firstView = firstView;
        this.thirdView = thirdView;
        this.secondaryView = secondaryView;
    }

    /**
     * Same fields as the constructor above, but secondaryView precedes thirdView among the
     * arguments, so the two orders are not interchangeable.
     */
    public ButtonBarBinding(ViewGroup rootGroup, View firstView, TextView secondaryView, TextView thirdView, int layoutId) {
        this.layoutId = layoutId;
        this.rootGroup = rootGroup;
        this.firstView = firstView;
        this.secondaryView = secondaryView;
        this.thirdView = thirdView;
    }

    public ButtonBarBinding(LinearLayout rootGroup, TextView secondaryView, TextView firstView, TextView thirdView) {
        this.layoutId = 4;
        this.rootGroup = rootGroup;
        this.firstView = firstView;
        this.secondaryView = secondaryView;
        this.thirdView = thirdView;
    }

    /**
     * The FrameLayout goes into firstView and the LinearLayout into rootGroup, which is why
     * getRoot's case 1 returns firstView.
     */
    public ButtonBarBinding(FrameLayout rootGroup, LinearLayout firstView, ImageView thirdView, TextView secondaryView) {
        this.layoutId = 1;
        this.firstView = rootGroup;
        this.rootGroup = firstView;
        this.secondaryView = secondaryView;
        this.thirdView = thirdView;
    }

    public ButtonBarBinding(LinearLayout rootGroup, ImageView thirdView, EditText secondaryView, LinearLayout firstView) {
        this.layoutId = 6;
        this.rootGroup = rootGroup;
        this.firstView = firstView;
        this.secondaryView = secondaryView;
        this.thirdView = thirdView;
    }

    public static ButtonBarBinding bind(View view) {
        // i always holds the id being looked up, so when a lookup returns null the message below
        // names that first missing view.
        int i = R.id.closeBtn;
        AppCompatImageButton closeBtn = (AppCompatImageButton) ViewBindings.findChildViewById(view, i);
        if (closeBtn != null) {
            i = R.id.continueBtn;
            AppCompatButton continueBtn = (AppCompatButton) ViewBindings.findChildViewById(view, i);
            if (continueBtn != null) {
                i = R.id.guidelineCenter;
                Guideline guidelineCenter = (Guideline) ViewBindings.findChildViewById(view, i);
                if (guidelineCenter != null) {
                    i = R.id.guidelineStart;
                    Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(view, i);
                    if (guidelineStart != null) {
                        i = R.id.secondaryView;
                        View secondaryView = ViewBindings.findChildViewById(view, i);
                        if (secondaryView != null) {
                            i = R.id.textViewGoBackLink;
                            AppCompatTextView textViewGoBackLink = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                            if (textViewGoBackLink != null) {
                                // Reached only when all six lookups succeed, and view must be a
                                // ConstraintLayout or the cast throws. closeBtn becomes firstView,
                                // secondaryView becomes thirdView and textViewGoBackLink becomes
                                // secondaryView; id 15 makes getRoot return the ConstraintLayout.
                                return new ButtonBarBinding((ConstraintLayout) view, closeBtn, secondaryView, textViewGoBackLink, 15);
                            }
                        }
                    }
                }
            }
        }
        // Runs only after a lookup returned null; getResourceName turns the numeric id into a
        // readable name for the exception.
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Ids 0 to 15 each cast to that layout's container; any other id falls to the FrameLayout
        // default.
        switch (this.layoutId) {
            case 0:
                return (LinearLayout) this.rootGroup;
            case 1:
                return (FrameLayout) this.firstView;
            case 2:
                return (LinearLayout) this.rootGroup;
            case 3:
                return (ConstraintLayout) this.rootGroup;
            case 4:
                return (LinearLayout) this.rootGroup;
            case 5:
                return (LinearLayout) this.rootGroup;
            case 6:
                return (LinearLayout) this.rootGroup;
            case 7:
                return (ConstraintLayout) this.rootGroup;
            case 8:
                return (LinearLayoutCompat) this.rootGroup;
            case 9:
                return (ConstraintLayout) this.rootGroup;
            case 10:
                return (LinearLayout) this.rootGroup;
            case 11:
                return (LinearLayout) this.rootGroup;
            case 12:
                return (FrameLayout) this.rootGroup;
            case 13:
                return (LinearLayout) this.rootGroup;
            case 14:
                return (LinearLayout) this.rootGroup;
            case 15:
                return (ConstraintLayout) this.rootGroup;
            default:
                return (FrameLayout) this.rootGroup;
        }
    }
}
