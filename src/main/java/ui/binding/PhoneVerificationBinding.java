/*
 * ViewBinding for a phone-entry layout with a FrameLayout root. It keeps an icon button, three
 * secondary buttons, a primary button, a separator with text and a phone number field. getRoot
 * returns the frame.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.galvara.core.view.IconButtonView;
import com.galvara.core.view.PhoneNumberTextField;
import com.galvara.core.view.PrimaryButtonView;
import com.galvara.core.view.SecondaryButtonView;
import com.galvara.core.view.SeparatorWithText;

public final class PhoneVerificationBinding implements ViewBinding {
    public final SecondaryButtonView firstSecondaryButton;
    public final IconButtonView iconButton;
    public final PhoneNumberTextField phoneInput;
    public final PrimaryButtonView primaryButton;
    public final FrameLayout root;
    public final SeparatorWithText separator;
    public final SecondaryButtonView secondSecondaryButton;
    public final SecondaryButtonView thirdSecondaryButton;

    /**
     * Arguments arrive as root, icon button, first, second and third secondary buttons, primary
     * button, separator, then phone input. Swapping two SecondaryButtonView arguments still
     * compiles but binds the wrong views.
     */
    public PhoneVerificationBinding(FrameLayout frameLayout, IconButtonView iconButtonView, SecondaryButtonView secondaryButtonView, SecondaryButtonView secondaryButtonView2, SecondaryButtonView secondaryButtonView3, PrimaryButtonView primaryButtonView, SeparatorWithText separatorWithText, PhoneNumberTextField phoneNumberTextField) {
        this.root = frameLayout;
        this.iconButton = iconButtonView;
        this.firstSecondaryButton = secondaryButtonView;
        this.secondSecondaryButton = secondaryButtonView2;
        this.thirdSecondaryButton = secondaryButtonView3;
        this.primaryButton = primaryButtonView;
        this.separator = separatorWithText;
        this.phoneInput = phoneNumberTextField;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
