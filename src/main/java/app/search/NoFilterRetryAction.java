/*
 * A Function0 over a SearchNotFoundNoFilterFragment that returns CollectionUtils.parametersOf
 * built from the fragment's app locale.
 */
package app.search;

import app.collections.CollectionUtils;
import app.coroutines2.BaseDialogFragment;
import com.galvara.search.ui.SearchNotFoundNoFilterFragment;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class NoFilterRetryAction implements Function0 {
    public final int index;
    public final SearchNotFoundNoFilterFragment fragment;

    public NoFilterRetryAction(SearchNotFoundNoFilterFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The fragment is held as its BaseDialogFragment supertype, and getAppLocale is reached
        // through that type.
        BaseDialogFragment fragment = this.fragment;
        // Index 0 and every other index return the same value, so the index does not change the
        // result.
        switch (this.index) {
        case 0:
            KProperty[] kPropertyArr = SearchNotFoundNoFilterFragment.propertyDelegates;
            return CollectionUtils.parametersOf(fragment.getAppLocale());
        }
        KProperty[] kPropertyArr2 = SearchNotFoundNoFilterFragment.propertyDelegates;
        return CollectionUtils.parametersOf(fragment.getAppLocale());
    }
}
