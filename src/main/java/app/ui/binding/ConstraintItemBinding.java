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
 * Inflates a ConstraintLayout item and binds its three text views, checking that an image view is
 * present as well. inflate builds the view tree without attaching it to the parent, then looks up
 * the image and the three texts in that order and throws at the first one missing. The resulting
 * binding keeps the root and the texts, and getRoot returns the root for the caller to add to its
 * container.
 */
public final class ConstraintItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatTextView textOne;

    public final AppCompatTextView textTwo;

    public final AppCompatTextView textThree;

    public ConstraintItemBinding(ConstraintLayout rootView, AppCompatTextView textOne, AppCompatTextView textTwo, AppCompatTextView textThree) {
        this.rootView = rootView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
    }

    /**
     * parent is passed with attachToRoot false, so the root gets layout params from parent but is
     * not added to it; the caller or list adapter must attach it. The root is cast to
     * ConstraintLayout before any lookup, so a layout with another root type fails with
     * ClassCastException first.
     */
    public static ConstraintItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.constraint_item, parent, false);
        ConstraintLayout rootConstraint = (ConstraintLayout) itemView;
        // Checked only for presence: if this image view is missing, inflate throws
        // NullPointerException naming its resource, even though the binding never stores it.
        int id = 2131362697;
        // The image is required by the layout but not kept in the binding
        if ((AppCompatImageView) ViewBindings.findChildViewById(itemView, id) == null) {
            String missingId = itemView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.text_one;
        AppCompatTextView firstText = (AppCompatTextView) ViewBindings.findChildViewById(itemView, id);
        if (firstText == null) {
            String missingId = itemView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            id = R.id.text_two;
            AppCompatTextView secondText = (AppCompatTextView) ViewBindings.findChildViewById(itemView, id);
            if (secondText == null) {
                String missingId = itemView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            } else {
                id = R.id.text_three;
                AppCompatTextView thirdText = (AppCompatTextView) ViewBindings.findChildViewById(itemView, id);
                if (thirdText == null) {
                    String missingId = itemView.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                } else {
                    // Reached only when all four views were found, so none of the stored text
                    // fields is ever null.
                    return new ConstraintItemBinding(rootConstraint, firstText, secondText, thirdText);
                }
            }
        }
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
