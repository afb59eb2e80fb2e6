package app.ui.binding;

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

/**
 * Inflates a RelativeLayout item and binds its title and subtitle texts after checking that an
 * image view and an inner ConstraintLayout are present. inflate creates the tree without attaching
 * it to parent, runs the four lookups in order and throws a NullPointerException naming the first
 * view missing. getRoot returns the RelativeLayout.
 */
public final class RelativeItemBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    public RelativeItemBinding(RelativeLayout rootView, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * The root is cast to RelativeLayout right after inflation, so another root type fails with
     * ClassCastException before any lookup. The caller must add the returned root to parent.
     */
    public static RelativeItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.item_relative_text, parent, false);
        RelativeLayout rootRelative = (RelativeLayout) itemView;
        int id = 2131362697;
        // The image and the text container are required by the layout but not kept in the binding
        if ((AppCompatImageView) ViewBindings.findChildViewById(itemView, id) == null) {
            String missingId = itemView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The view under this ID must be a ConstraintLayout; it is only checked for presence, so
        // removing it from the layout makes inflate throw although no field holds it.
        id = R.id.linearLayoutCompat_04b0;
        if ((ConstraintLayout) ViewBindings.findChildViewById(itemView, id) == null) {
            String missingId = itemView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            id = R.id.text_one;
            AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(itemView, id);
            if (titleView == null) {
                String missingId = itemView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            } else {
                // The subtitle comes from R.id.act_date_text, so the layout must define that ID;
                // the title comes from R.id.text_one.
                id = R.id.act_date_text;
                AppCompatTextView subtitleView = (AppCompatTextView) ViewBindings.findChildViewById(itemView, id);
                if (subtitleView == null) {
                    String missingId = itemView.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                } else {
                    return new RelativeItemBinding(rootRelative, titleView, subtitleView);
                }
            }
        }
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
