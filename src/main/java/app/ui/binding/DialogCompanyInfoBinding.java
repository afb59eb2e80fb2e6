/*
 * Holds the company-info dialog's root and four child views, all passed in through the public
 * constructor. Nothing here inflates the layout or looks views up, and nothing checks the
 * references.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.galvara.core.view.PrimaryButtonView;
import com.galvara.core.view.SearchSuggestionTextFieldView;

/**
 * Binding of res/layout/dialog_company_info.xml (the company-info dialog): the confirm button,
 * the error container, the company search field and the error text.
 */
public final class DialogCompanyInfoBinding implements ViewBinding {
    /**
     * Unlike the other bindings' roots, this field is public, so callers can reach the root
     * directly as well as through getRoot.
     */
    public final LinearLayout rootView;

    public final PrimaryButtonView button;

    public final LinearLayout clContainer;

    public final SearchSuggestionTextFieldView etCompanySearch;

    public final TextView tvErrorMessage;

    public DialogCompanyInfoBinding(LinearLayout rootView, PrimaryButtonView button, LinearLayout clContainer,
            SearchSuggestionTextFieldView etCompanySearch, TextView tvErrorMessage) {
        this.rootView = rootView;
        this.button = button;
        this.clContainer = clContainer;
        this.etCompanySearch = etCompanySearch;
        this.tvErrorMessage = tvErrorMessage;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
