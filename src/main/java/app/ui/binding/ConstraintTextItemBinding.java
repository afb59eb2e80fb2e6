package app.ui.binding;

import com.weldalia.elrotra.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Inflates a ConstraintLayout text item and binds its three text views after checking that an
 * image view is present. inflate creates the tree without attaching it to parent, then looks up
 * the image and the three texts in order and throws a NullPointerException naming the first one
 * missing. The binding keeps the root and the three texts; getRoot returns the root.
 */
public final class ConstraintTextItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatTextView textOne;

    public final AppCompatTextView textTwo;

    public final AppCompatTextView textThree;

    public ConstraintTextItemBinding(ConstraintLayout rootView, AppCompatTextView textOne, AppCompatTextView textTwo, AppCompatTextView textThree) {
        this.rootView = rootView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
    }

    /**
     * The root is cast to ConstraintLayout right after inflation, so a layout with any other root
     * type fails with ClassCastException before any lookup. The caller must add the returned root
     * to parent itself.
     */
    public static ConstraintTextItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.item_constraint_text, parent, false);
        ConstraintLayout rootText = (ConstraintLayout) itemView;
        // This image view is only checked for presence, so the binding has no field for it, but a
        // layout without it still makes inflate throw.
        int id = 2131362697;
        // The image is required by the layout but not kept in the binding
        if ((AppCompatImageView) ViewBindings.findChildViewById(itemView, id) == null) {
            String missingId = itemView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.constraint_text_one;
        AppCompatTextView firstText = (AppCompatTextView) ViewBindings.findChildViewById(itemView, id);
        if (firstText == null) {
            String missingId = itemView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            id = R.id.constraint_text_two;
            AppCompatTextView secondText = (AppCompatTextView) ViewBindings.findChildViewById(itemView, id);
            if (secondText == null) {
                String missingId = itemView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            } else {
                // The third text is looked up by R.id.text_three, not by a constraint_text ID, so
                // this layout must define that ID for inflate to succeed.
                id = R.id.text_three;
                AppCompatTextView thirdText = (AppCompatTextView) ViewBindings.findChildViewById(itemView, id);
                if (thirdText == null) {
                    String missingId = itemView.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                } else {
                    return new ConstraintTextItemBinding(rootText, firstText, secondText, thirdText);
                }
            }
        }
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
