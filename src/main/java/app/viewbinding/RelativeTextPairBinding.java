/*
 * Inflates a layout with a RelativeLayout root and binds two AppCompatTextViews after confirming
 * that four children are present. inflate() walks the IDs in order, and the first missing one ends
 * the block with a NullPointerException naming it. The constructor alone just stores views a
 * caller already holds.
 */
package app.viewbinding;

import com.weldalia.elrotra.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RelativeTextPairBinding implements ViewBinding {
    public final RelativeLayout rootLayout;

    public final AppCompatTextView firstText;

    public final AppCompatTextView secondText;
    public RelativeTextPairBinding(RelativeLayout rootLayout, AppCompatTextView firstText, AppCompatTextView secondText) {
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static RelativeTextPairBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The view is not attached to parent; the caller adds getRoot() itself.
        View root = inflater.inflate(R.layout.item_relative_text_pair, parent, false);
        RelativeLayout rootLayout = (RelativeLayout) root;
        int id;

        missingId:
        {
            // The image and the ConstraintLayout holding the texts are only checked, not kept, but
            // their absence still makes inflate() throw.
            if ((AppCompatImageView) ViewBindings.findChildViewById(root, id = R.id.relative_pair_image) == null) {
                break missingId;
            }

            if ((ConstraintLayout) ViewBindings.findChildViewById(root, id = R.id.relative_pair_texts) == null) {
                break missingId;
            }

            AppCompatTextView firstText = ViewBindings.findChildViewById(root, id = R.id.appCompatTextView_0782);
            if (firstText == null) {
                break missingId;
            }
            AppCompatTextView secondText = ViewBindings.findChildViewById(root, id = R.id.relative_pair_second_text);
            if (secondText == null) {
                break missingId;
            }
            return new RelativeTextPairBinding(rootLayout, firstText, secondText);
        }

        // Reached only by a break, with id set to the failed lookup; a missing secondText makes
        // the message name R.id.relative_pair_second_text.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

}
