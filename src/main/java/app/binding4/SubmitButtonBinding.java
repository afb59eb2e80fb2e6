/*
 * Binds a LinearLayoutCompat root holding a single primary button, in the same shape as the other
 * one-button binding: the constructor stores both views, and getRoot returns the root.
 */
package app.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.galvara.core.view.PrimaryButtonView;

public final class SubmitButtonBinding implements ViewBinding {

    /** The root layout. */
    @NonNull
    public final LinearLayoutCompat rootLayout;

    /** Reference to the button. */
    public final PrimaryButtonView button;

    public SubmitButtonBinding(@NonNull LinearLayoutCompat rootLayout, @NonNull PrimaryButtonView button) {
        this.rootLayout = rootLayout;
        this.button = button;
    }

    @NonNull
    @Override
    public View getRoot() { return rootLayout; }
}
