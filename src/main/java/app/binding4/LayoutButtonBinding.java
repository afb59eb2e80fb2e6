/*
 * Binds a LinearLayoutCompat root that holds one primary button; getRoot returns the root, and the
 * button is read directly from its field.
 */
package app.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.galvara.core.view.PrimaryButtonView;

public final class LayoutButtonBinding implements ViewBinding {

    /** The root layout. */
    @NonNull public final LinearLayoutCompat rootLayout;

    /** Reference to the button. */
    public final PrimaryButtonView button;

    /**
     * The parameter is named root but is stored in rootLayout.
     */
    public LayoutButtonBinding(@NonNull LinearLayoutCompat root, @NonNull PrimaryButtonView button) {
        this.rootLayout = root;
        this.button = button;
    }

    @NonNull
    @Override public View getRoot() { return rootLayout; }
}
