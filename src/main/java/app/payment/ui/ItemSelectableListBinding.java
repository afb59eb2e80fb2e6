/*
 * Groups the FrameLayout root and three text views of one option row, so a holder can set the
 * name, description and price without lookups. The class has no inflate or bind. Whoever builds it
 * finds the views and passes them to the public constructor. The root field, also returned by
 * getRoot, is the view that the row holder is built on.
 */
package app.payment.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/** View binding of res/layout/item_selectable_list.xml (one selectable option row); SelectableListAdapter looks the views up. */
public final class ItemSelectableListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final AppCompatTextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final AppCompatTextView thirdTextView;

    public ItemSelectableListBinding(@NonNull FrameLayout root, @NonNull AppCompatTextView firstTextView,
                                     @NonNull TextView secondTextView, @NonNull AppCompatTextView thirdTextView) {
        this.root = root;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
