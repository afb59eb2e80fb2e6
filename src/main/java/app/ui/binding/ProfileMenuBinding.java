package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.galvara.core.view.IconButtonView;
import com.weldalia.elrotra.view.custom.TrueHealthButton;
import com.weldalia.elrotra.view.customviews.ProfileMenuItemView;

/**
 * Holds a FrameLayout root with an icon button, two buttons and three profile menu items, all set
 * only through the constructor. getRoot returns the FrameLayout for the caller to display.
 */
public final class ProfileMenuBinding implements ViewBinding {
    public final IconButtonView iconButton;

    public final TrueHealthButton firstButton;

    public final TrueHealthButton secondButton;

    public final FrameLayout rootView;
    public final ProfileMenuItemView profileMenuItem;

    public final ProfileMenuItemView settingsMenuItem;

    public final ProfileMenuItemView logoutMenuItem;

    /**
     * firstButton and secondButton share a type, as do the three menu items, so a wrong argument
     * order compiles and silently swaps them; pass them in exactly this order.
     */
    public ProfileMenuBinding(FrameLayout rootView, IconButtonView iconButton, TrueHealthButton firstButton, TrueHealthButton secondButton, ProfileMenuItemView profileMenuItem, ProfileMenuItemView settingsMenuItem, ProfileMenuItemView logoutMenuItem) {
        this.rootView = rootView;
        this.iconButton = iconButton;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.profileMenuItem = profileMenuItem;
        this.settingsMenuItem = settingsMenuItem;
        this.logoutMenuItem = logoutMenuItem;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
