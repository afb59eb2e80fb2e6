/*
 * A zero-argument action for the not-found screen shown with filters applied, chosen by the
 * constructor id. Id 0 returns an intent built from the fragment's locale context. Any other id
 * resets the shared search view model's selected filters and triggers a refresh through its
 * debouncer.
 */
package app.search.ui;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.util.AppointmentIntentUtils;

import com.galvara.search.ui.SearchNotFoundWithFilterFragment;

import java.util.ArrayList;

public final class SearchNotFoundWithFilterAction implements Xa.a_2 {

    public final SearchNotFoundWithFilterFragment fragment;

    public SearchNotFoundWithFilterAction(SearchNotFoundWithFilterFragment fragment, int index) {
        this.fragment = fragment;
        this.$id = index;
    }

    public final int $id;

    @Override
    public final Object invoke() {
        switch ($id) {
            case 0: {
                eb.v[] propertyDelegates = SearchNotFoundWithFilterFragment.propertyDelegates;
                final Context locale = fragment.currentLocale();
                return AppointmentIntentUtils.buildIntent(locale);
            }
            default: {
                eb.v[] propertyDelegates = SearchNotFoundWithFilterFragment.propertyDelegates;
                // The cast assumes the shared holder yields a SearchViewModel; any other type
                // throws ClassCastException here.
                final SearchViewModel searchViewModel = (SearchViewModel) fragment.sharedViewModel.getValue();
                final MutableLiveData demand = searchViewModel.selectedFiltersLiveData;
                final ArrayList filters = new ArrayList();
                demand.setValue(filters);
                final MutableLiveData refreshTrigger = searchViewModel.debouncer;
                final kotlin.Unit unit = kotlin.Unit.INSTANCE;
                // The filters were already set synchronously, so the refresh this post triggers
                // sees the empty list.
                refreshTrigger.postValue(unit);
                return unit;
            }
        }
    }
}
