/*
 * Collects filter Results and keeps two lists aligned: the available filter groups and the user's
 * selected filters. A new, different list of groups is posted, and any selected filter those
 * groups no longer offer is dropped. A failure only logs, leaving both lists as they were. Because
 * setValue is used on the selection, emit must run on the main thread.
 */
package app.search;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import logging.Logger;
import com.galvara.core.model.Result;
import com.galvara.search.model.FilterGroup;
import com.galvara.search.model.FilterMember;
import com.galvara.search.model.SelectedFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Syncs server-side filters and selected filter groups.
 *
 */
public final class SearchFilterObserver implements FlowCollector {
    public final SearchViewModel viewModel;

    public SearchFilterObserver(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object any, Continuation continuation) {
        Result result = (Result) any;
        Result.Progress progress = Result.Progress.INSTANCE;
        if (result.isSuccess()) {
            List list = (List) ((Result.Success) result).getData();
            if (list != null) {
                SearchViewModel viewModel = this.viewModel;
                ArrayList filterGroups = viewModel.toFilterGroups(list);
                MutableLiveData mutableLiveData = viewModel.filtersLiveData;
                // Equal groups skip all work, so repeated identical responses neither re-post nor
                // prune, and a success with null data never gets here.
                if (!filterGroups.equals(mutableLiveData.getValue())) {
                    mutableLiveData.postValue(filterGroups);
                    MediatorLiveData liveData = viewModel.filterGroupsLiveData;
                    // postValue applies later, so the pruning below uses the fresh filterGroups
                    // instead of reading filtersLiveData back. A null selection skips pruning.
                    ArrayList<SelectedFilter> value = (ArrayList)liveData.getValue();
                    if (value != null) {
                        ArrayList keys = new ArrayList();
                        for (FilterGroup group: (ArrayList<FilterGroup>)filterGroups) {
                            Iterable<FilterMember> members = (Iterable) group.getMembers();
                            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(members, 10));
                            for (FilterMember member: members) {
                                // Each offered member becomes a (group ref, operator, value) key,
                                // and the set below collapses duplicates. For example, group A
                                // with members (eq, 1) and (eq, 2) gives keys (A, eq, 1) and (A,
                                // eq, 2).
                                arrayList.add(new Triple(group.getGroupFilterRef(), member.getOperator(), member.getValue()));
                            }
                            CollectionsKt.addAll(keys, arrayList);
                        }
                        Set set = CollectionsKt.toSet(keys);
                        ArrayList arrayList2 = new ArrayList();
                        for (SelectedFilter selectedFilter : value) {
                            // Selected filters are matched on the same three fields and kept in
                            // their original order. With the keys above, selection [A/eq/1,
                            // B/eq/3] keeps only A/eq/1.
                            if (set.contains(new Triple(selectedFilter.getFilterGroupRef(), selectedFilter.getOperator(), selectedFilter.getValue()))) {
                                arrayList2.add(selectedFilter);
                            }
                        }
                        // Only a shrunken selection is written, as a new list, so an unchanged
                        // selection causes no observer update.
                        if (arrayList2.size() != value.size()) {
                            liveData.setValue(new ArrayList(arrayList2));
                        }
                    }
                }
            }
        }
        if (result.isFailure()) {
            Exception exception = ((Result.Error) result).getException();
            Logger.INSTANCE.error(exception, "Failed to load search filters; keeping the shown ones");
        }
        return Unit.INSTANCE;
    }
}
