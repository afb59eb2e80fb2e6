/*
 * Flow collector for the recent-search view model. A success launches SearchInitContinuation in
 * the view model's scope. A failure's exception is read and nothing else happens, and a progress
 * result does nothing.
 */
package app.search;

import androidx.lifecycle.ViewModelKt;

import com.galvara.core.model.Result;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class SearchInitCollector implements FlowCollector {
    public final RecentSearchViewModel viewModel;

    public SearchInitCollector(RecentSearchViewModel recentSearchViewModel) {
        this.viewModel = recentSearchViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Result result = (Result) obj;
        Result.Progress progress = Result.Progress.INSTANCE;
        if (result.isSuccess()) {
            Unit data = (Unit) ((Result.Success) result).getData();
            RecentSearchViewModel recentSearchViewModel = this.viewModel;
            // The launch is not awaited, so emit returns Unit while the new coroutine runs.
            ca.E_2.m(ViewModelKt.getViewModelScope(recentSearchViewModel), null, null, new SearchInitContinuation(recentSearchViewModel, null), 3);
        }
        if (result.isFailure()) {
            ((Result.Error) result).getException();
        }
        return Unit.INSTANCE;
    }
}
