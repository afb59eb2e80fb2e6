/*
 * Inflates a layout and binds its ConstraintLayout root and three AppCompatTextView children,
 * checking first that each required child exists. inflate() looks up four IDs in turn and keeps
 * the last one tried in id. The first missing view stops the lookups and raises a
 * NullPointerException naming that resource. The constructor alone just stores views the caller
 * already has.
 */
package app.viewbinding;

import com.weldalia.elrotra.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConstraintThreeTextBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final AppCompatTextView firstText;

    public final AppCompatTextView thirdText;

    public final AppCompatTextView secondText;
    public ConstraintThreeTextBinding(ConstraintLayout rootLayout, AppCompatTextView firstText,
                                 AppCompatTextView secondText, AppCompatTextView thirdText) {
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.thirdText = thirdText;
        this.secondText = secondText;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static ConstraintThreeTextBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the caller decides when to add getRoot() to parent.
        View root = inflater.inflate(2131558756, parent, false);
        ConstraintLayout rootLayout = (ConstraintLayout) root;
        int id;

        missingId:
        {
            // The image view is only checked for presence and is not kept, yet its absence still
            // makes inflate() throw.
            if ((AppCompatImageView) ViewBindings.findChildViewById(root, id = R.id.relative_pair_image) == null) {
                break missingId;
            }

            AppCompatTextView firstText = ViewBindings.findChildViewById(root, id = R.id.appCompatTextView_0782);
            if (firstText == null) {
                break missingId;
            }
            AppCompatTextView secondText = ViewBindings.findChildViewById(root, id = R.id.tv_coupon_description);
            if (secondText == null) {
                break missingId;
            }
            AppCompatTextView thirdText = ViewBindings.findChildViewById(root, id = R.id.notificationTitle);
            if (thirdText == null) {
                break missingId;
            }
            return new ConstraintThreeTextBinding(rootLayout,
                    firstText, secondText, thirdText);
        }

        // Reached only by a break, with id holding the failed lookup; if firstText is missing, id
        // is R.id.appCompatTextView_0782 and its resource name goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

}
