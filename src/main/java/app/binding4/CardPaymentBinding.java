/*
 * Binds a card-payment screen: a LinearLayout root holding a card entry view, a toolbar and a
 * primary button. Two constructors take the same views in different orders and record which one
 * was used in variant, while getRoot returns the same root either way.
 */
package app.binding4;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galvara.core.view.PrimaryButtonView;
import com.galvara.core.view.ToolbarView;
import com.galvara.payment.view.CardPaymentFillOutView;

public final class CardPaymentBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    public final CardPaymentFillOutView cardFillOut;
    public final ToolbarView toolbar;
    public final PrimaryButtonView primaryButton;

    /**
     * Set to 0 by the first constructor and 1 by the second; nothing writes it after construction.
     */
    public final int variant;

    public CardPaymentBinding(@NonNull LinearLayout rootLayout,
                               CardPaymentFillOutView cardFillOut,
                               ToolbarView toolbar,
                               PrimaryButtonView primaryButton) {
        this.variant = 0;
        this.rootLayout = rootLayout;
        this.cardFillOut = cardFillOut;
        this.toolbar = toolbar;
        this.primaryButton = primaryButton;
    }

    /**
     * Takes the same views as the first constructor, with the button first; only the stored
     * variant differs.
     */
    public CardPaymentBinding(@NonNull LinearLayout rootLayout,
                               PrimaryButtonView primaryButton,
                               CardPaymentFillOutView cardFillOut,
                               ToolbarView toolbar) {
        this.variant = 1;
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.cardFillOut = cardFillOut;
        this.toolbar = toolbar;
    }

    @Override
    public @NonNull View getRoot() {
        // Both branches return rootLayout, so variant never changes which view is the root.
        switch (variant) {
            case 0:
                return rootLayout;
            default:
                return rootLayout;
        }
    }
}
