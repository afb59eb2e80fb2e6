/*
 * Holds a LinearLayout root with a circular avatar image and two text views, exposed as public
 * fields.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.galvara.core.view.CircleImageView;

public final class CircleAvatarBinding implements ViewBinding {
    public final int layoutVariant;

    public final CircleImageView avatarView;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final LinearLayout rootLayout;

    /**
     * Stores the caller's variant as given; it is used only to select a branch in getRoot().
     */
    public CircleAvatarBinding(LinearLayout rootLayout, CircleImageView avatarView, TextView firstTextView, TextView secondTextView, int layoutVariant) {
        this.layoutVariant = layoutVariant;
        this.rootLayout = rootLayout;
        this.avatarView = avatarView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    @Override
    public View getRoot() {
        // Both branches return rootLayout, so variant 0 and any other value give the same root
        // view.
        switch (this.layoutVariant) {
            case 0:
                return (LinearLayout) rootLayout;
            default:
                return (LinearLayout) rootLayout;
        }
    }
}
