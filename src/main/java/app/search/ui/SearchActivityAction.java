/*
 * A zero-argument action bound to the search activity, with the constructor id choosing the
 * branch. Id 0 returns an intent built from the activity's locale context. Any other id clears the
 * selected filters and then posts to the debouncer so the search reruns.
 */
package app.search.ui;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.util.AppointmentIntentUtils;

import com.galvara.search.ui.SearchActivity;

import java.util.ArrayList;

public final class SearchActivityAction implements Xa.a_2 {

    public final SearchActivity activity;

    public SearchActivityAction(SearchActivity activity, int index) {
        this.activity = activity;
        this.$id = index;
    }

    public final int $id;

    @Override
    public final Object invoke() {
        switch ($id) {
            case 0: {
                final int delegatedProperties = SearchActivity.delegatedProperties;
                final SearchActivity act = activity;
                final Context locale = act.getCurrentLocale();

                return AppointmentIntentUtils.buildIntent(locale);
            }
            default: {
                final int delegatedProperties = SearchActivity.delegatedProperties;
                final SearchActivity act = activity;
                final SearchViewModel vm = act.getViewModel();
                final MutableLiveData demand = vm.selectedFiltersLiveData;
                final ArrayList filterList = new ArrayList();
                // setValue replaces the selection synchronously, so this branch must run on the
                // main thread. A fresh list is stored rather than the old one being cleared in
                // place.
                demand.setValue(filterList);

                final MutableLiveData trigger = vm.debouncer;
                final kotlin.Unit unit = kotlin.Unit.INSTANCE;
                // postValue is delivered later on the main thread, so observers of the debouncer
                // see the already-cleared filter list.
                trigger.postValue(unit);

                return unit;
            }
        }
    }
}
