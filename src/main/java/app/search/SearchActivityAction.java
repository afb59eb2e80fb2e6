/*
 * A Function0 over SearchActivity. Index 0 returns parametersOf for the current locale; any other
 * index clears every selected filter and signals a filter change.
 */
package app.search;

import app.collections.CollectionUtils;
import com.galvara.search.ui.SearchActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SearchActivityAction implements Function0 {
    public final int index;
    public final SearchActivity activity;

    public SearchActivityAction(SearchActivity searchActivity, int i) {
        this.index = i;
        this.activity = searchActivity;
    }

    @Override
    public final Object invoke() {
        SearchActivity searchActivity = this.activity;
        switch (this.index) {
        case 0:
            int i = SearchActivity.defaultFlags;
            return CollectionUtils.parametersOf(searchActivity.getCurrentLocale());
        }
        int i2 = SearchActivity.defaultFlags;
        SearchViewModel viewModel = searchActivity.getSearchViewModel();
        // setValue replaces the selection synchronously and must run on the main thread. The
        // change event is posted afterwards, so observers see the empty list first.
        viewModel.filterGroupsLiveData.setValue(new ArrayList());
        Unit unit = Unit.INSTANCE;
        viewModel.filtersChangedEvent.postValue(unit);
        return unit;
    }
}
