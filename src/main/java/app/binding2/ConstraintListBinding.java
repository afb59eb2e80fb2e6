/*
 * Groups a root ConstraintLayout with a submit button, a search input, an empty-state icon, a
 * content layout, two RecyclerViews and a header text in final fields, so callers reach each view
 * without a lookup; getRoot hands back the root.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galvara.core.view.PrimaryButtonView;

public final class ConstraintListBinding implements ViewBinding {
    public final LinearLayoutCompat contentLayout;
    public final AppCompatTextView headerText;
    public final ImageView emptyIcon;
    public final PrimaryButtonView submitButton;
    public final RecyclerView primaryList;
    public final EditText searchInput;
    public final RecyclerView secondaryList;
    public final ConstraintLayout root;

    /**
     * The parameter order differs from the field order, and the two RecyclerViews share a type, so
     * passing primaryList and secondaryList in the wrong order compiles silently.
     */
    public ConstraintListBinding(ConstraintLayout root, PrimaryButtonView submitButton, EditText searchInput, ImageView emptyIcon, LinearLayoutCompat contentLayout, RecyclerView primaryList, RecyclerView secondaryList, AppCompatTextView headerText) {
        this.root = root;
        this.submitButton = submitButton;
        this.searchInput = searchInput;
        this.emptyIcon = emptyIcon;
        this.contentLayout = contentLayout;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.headerText = headerText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
