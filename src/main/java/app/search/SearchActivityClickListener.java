/*
 * Click handler for SearchActivity. Index 0 navigates up; any other index opens the filter bottom
 * sheet with the available filters, the current selection and two callbacks.
 */
package app.search;

import android.view.View;

import androidx.lifecycle.MediatorLiveData;

import com.galvara.search.ui.SearchActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

public final class SearchActivityClickListener implements View.OnClickListener {
    public final int index;
    public final SearchActivity activity;

    public SearchActivityClickListener(SearchActivity searchActivity, int i) {
        this.index = i;
        this.activity = searchActivity;
    }

    @Override
    public final void onClick(View view) {
        SearchActivity searchActivity = this.activity;
        switch (this.index) {
        case 0:
            int i = SearchActivity.defaultFlags;
            searchActivity.onSupportNavigateUp();
            return;
        }
        int i2 = SearchActivity.defaultFlags;
        // A null list of available filters becomes the empty list, so the sheet always gets a
        // non-null list.
        List value = (List) searchActivity.getSearchViewModel().filtersLiveData.getValue();
        List emptyList = EmptyList.INSTANCE;
        if (value == null) {
            value = emptyList;
        }
        MediatorLiveData liveData = searchActivity.getSearchViewModel().filterGroupsLiveData;
        ArrayList arrayList = (ArrayList)liveData.getValue();
        // The selection is passed as the live ArrayList itself, not a copy. When there is no
        // value, the shared empty list is used instead.
        List selected = arrayList != null ? arrayList : emptyList;
        SearchActivityHandler i1 = new SearchActivityHandler(searchActivity, 2);
        // When invoked, index 1 of SearchActivityAction clears every selected filter and posts
        // filtersChangedEvent.
        SearchActivityAction h1 = new SearchActivityAction(searchActivity, 1);
        new FilterBottomSheetFragment(value, selected, i1, h1).show(searchActivity.getSupportFragmentManager().beginTransaction(), "Search-Filters-Dialog");
    }
}
