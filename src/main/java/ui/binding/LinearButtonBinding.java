/*
 * ViewBinding for a LinearLayout root holding one PrimaryButtonView; getRoot returns the layout.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.galvara.core.view.PrimaryButtonView;

public final class LinearButtonBinding implements ViewBinding {
    public final PrimaryButtonView button;
    public final LinearLayout root;

    /**
     * The constructor takes the root first and the button second, in the reverse of the field
     * order.
     */
    public LinearButtonBinding(LinearLayout linearLayout, PrimaryButtonView primaryButtonView) {
        this.root = linearLayout;
        this.button = primaryButtonView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
