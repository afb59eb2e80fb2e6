/*
 * A click listener for the search activity, with the constructor id choosing the action. Id 0
 * navigates up. Any other id reads the current filter groups and selected filters from the view
 * model and opens the filter sheet with them. The sheet is wired to one callback for applying the
 * selection and one for resetting it.
 */
package app.search.ui;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galvara.search.ui.SearchActivity;

import java.util.ArrayList;
import java.util.List;

public final class SearchActivityFilterClick implements View.OnClickListener {

    public final SearchActivity activity;

    public SearchActivityFilterClick(SearchActivity activity, int index) {
        this.activity = activity;
        this.$id = index;
    }

    public final int $id;

    @Override
    public final void onClick(View clickView) {
        final int delegatedProperties = SearchActivity.delegatedProperties;
        final SearchActivity act = activity;

        switch ($id) {
            case 0: {
                act.onSupportNavigateUp();

                return;
            }
            default: {
                final List filterGroups = (List) act.getViewModel().filterGroupsLiveData.getValue();
                final List emptyList = Ja.E_2.a;
                List list = filterGroups;

                // A null filter group value falls back to Ja.E_2.a, so the sheet always receives a
                // list.
                if (list == null) {
                    list = emptyList;
                }

                // The selection is read as an ArrayList. A null value falls back the same way as
                // the groups.
                final ArrayList selectedList = (ArrayList) act.getViewModel().selectedFiltersLiveData.getValue();
                List selectedFilters = selectedList;

                if (selectedFilters == null) {
                    selectedFilters = emptyList;
                }

                final SearchActivityCallback multiActionHandler = new SearchActivityCallback(act, 2);
                // Id 1 selects the branch of SearchActivityAction that clears the selected filters
                // and posts to the debouncer.
                final SearchActivityAction resetOption = new SearchActivityAction(act, 1);
                final ActivityOwner searchResultFilterSheet = new ActivityOwner(list, selectedFilters, multiActionHandler, resetOption);

                final FragmentManager supportFragmentManager = act.getSupportFragmentManager();
                final FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                searchResultFilterSheet.show(transaction, "Search-Filters-Dialog");

                return;
            }
        }
    }
}
