package app.payment.checkout;

import com.galvara.payment.ui.SearchLocationFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

/**
 * One Function0 serving two fragment callbacks; here kind 0 is onPostCreate.
 */
public final class SearchLocationAction implements Function0 {
    // Selects which of the fragment's callbacks this instance runs.
    public final int kind;

    public final SearchLocationFragment fragment;

    public SearchLocationAction(SearchLocationFragment searchLocationFragment, int i) {
        this.kind = i;
        this.fragment = searchLocationFragment;
    }

    @Override
    public final Object invoke() {
        SearchLocationFragment searchLocationFragment = this.fragment;
        switch (this.kind) {
            case 0: {
                KProperty[] properties = SearchLocationFragment.delegatedProperties;
                searchLocationFragment.onPostCreate();
                return Unit.INSTANCE;
            }
            // Any other kind passes viewModelParameter as the only element to mutableListOf and wraps
            // the result in org.koin.core.parameter.ParametersHolder.
            default: {
                Object[] elements = {searchLocationFragment.viewModelParameter};
                return new org.koin.core.parameter.ParametersHolder(kotlin.collections.CollectionsKt.mutableListOf(elements), null);
            }
        }
    }
}
