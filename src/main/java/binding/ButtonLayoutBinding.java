/*
 * View binding that holds final references to a layout's FrameLayout root, its icon button, its
 * primary button and a linear container. getRoot returns that root as a plain View so callers can
 * attach the whole layout. Each reference is assigned exactly once in the constructor, and none is
 * checked for null.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.galvara.core.view.IconButtonView;
import com.galvara.core.view.PrimaryButtonView;

public final class ButtonLayoutBinding implements ViewBinding {
    public final IconButtonView iconButton;
    public final LinearLayout linearContainer;
    public final PrimaryButtonView primaryButton;
    public final FrameLayout root;

    public ButtonLayoutBinding(FrameLayout root, IconButtonView iconButton, PrimaryButtonView primaryButton, LinearLayout linearContainer) {
        this.root = root;
        this.iconButton = iconButton;
        this.primaryButton = primaryButton;
        this.linearContainer = linearContainer;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
