/*
 * Flow collector that feeds the recentSearches LiveData of a recent-search view model. A success
 * posts its list, a failure posts an empty list, and progress posts nothing.
 */
package app.search;

import com.galvara.core.model.Result;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class SearchResultCollector implements FlowCollector {
    public final RecentSearchViewModel viewModel;

    public SearchResultCollector(RecentSearchViewModel recentSearchViewModel) {
        this.viewModel = recentSearchViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Result result = (Result) obj;
        Result.Progress progress = Result.Progress.INSTANCE;
        boolean success = result.isSuccess();
        RecentSearchViewModel recentSearchViewModel = this.viewModel;
        if (success) {
            List data = (List) ((Result.Success) result).getData();
            // postValue hands the update to the main thread later, so emit may run on any thread.
            recentSearchViewModel.recentSearches.postValue(data);
        }
        if (result.isFailure()) {
            ((Result.Error) result).getException();
            // Clearing the list on failure keeps observers from showing a stale list after an
            // error.
            recentSearchViewModel.recentSearches.postValue(EmptyList.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
