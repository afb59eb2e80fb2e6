/*
 * Groups the views of one fixed layout, a LinearLayout root holding two secondary buttons, an
 * inner LinearLayout, a square image, a RecyclerView and a toolbar, and returns the root from
 * getRoot with no id switch. The constructor only stores its arguments, so every field is whatever
 * the caller passed.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galvara.core.view.SecondaryButtonView;
import com.galvara.core.view.SquareImageView;
import com.galvara.core.view.ToolbarView;

public final class ContentListBinding implements ViewBinding {
    /**
     * A second LinearLayout separate from root; getRoot never returns it.
     */
    public final LinearLayout linearContainer;

    public final LinearLayout root;

    public final SecondaryButtonView secondaryButtonFirst;

    public final SecondaryButtonView secondaryButtonSecond;

    public final SquareImageView squareImage;

    public final RecyclerView recyclerView;

    public final ToolbarView toolbar;

    public ContentListBinding(LinearLayout root, SecondaryButtonView secondaryButtonFirst, SecondaryButtonView secondaryButtonSecond, LinearLayout linearContainer, SquareImageView squareImage, RecyclerView recyclerView, ToolbarView toolbar) {
        this.root = root;
        this.secondaryButtonFirst = secondaryButtonFirst;
        this.secondaryButtonSecond = secondaryButtonSecond;
        this.linearContainer = linearContainer;
        this.squareImage = squareImage;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
