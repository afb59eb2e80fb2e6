/*
 * A Function0 over the filter not-found fragment. Index 0 returns parametersOf for the app locale;
 * any other index clears the selection held by the shared SearchViewModel and signals a filter
 * change.
 */
package app.search;

import app.collections.CollectionUtils;
import com.galvara.search.ui.SearchNotFoundWithFilterFragment;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

 /**
 * Fragment actions
 *
 */
public final class WithFilterRetryAction implements Function0 {
    public final int index;
    public final SearchNotFoundWithFilterFragment fragment;

    public WithFilterRetryAction(SearchNotFoundWithFilterFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        SearchNotFoundWithFilterFragment fragment = this.fragment;
        switch (this.index) {
        case 0:
            KProperty[] kPropertyArr = SearchNotFoundWithFilterFragment.propertyDelegates;
            return CollectionUtils.parametersOf(fragment.getAppLocale());
        }
        KProperty[] kPropertyArr = SearchNotFoundWithFilterFragment.propertyDelegates;
        SearchViewModel searchViewModel = (SearchViewModel) fragment.sharedViewModel.getValue();
        // A fresh empty list replaces the selection synchronously on the main thread. The posted
        // change event then reaches observers after they have seen the empty list.
        searchViewModel.filterGroupsLiveData.setValue(new ArrayList());
        Unit unit = Unit.INSTANCE;
        searchViewModel.filtersChangedEvent.postValue(unit);
        return unit;
    }
}
