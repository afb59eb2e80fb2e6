/*
 * Collects search Results for SearchHomeViewModel. Each success or failure first clears the
 * loading flag; a success then posts the list to pendingGroups, and a failure sets the subtitle to
 * the exception message, which may be null.
 */
package app.search;

import com.galvara.core.model.Result;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Handles search results
 *
 */
public final class SearchResultObserver implements FlowCollector {
    public final SearchHomeViewModel viewModel;

    public SearchResultObserver(SearchHomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object any, Continuation continuation) {
        Result result = (Result) any;
        Result.Progress progress = Result.Progress.INSTANCE;
        if (result.isSuccess()) {
            List data = (List) ((Result.Success) result).getData();
            // setValue is synchronous and needs the main thread, so loading ends before the posted
            // list arrives.
            viewModel.loading.setValue(false);
            viewModel.pendingGroups.postValue(data);
        }
        if (result.isFailure()) {
            Throwable exception = ((Result.Error) result).getException();
            viewModel.loading.setValue(false);
            viewModel.setSubtitle(exception.getMessage());
        }
        return Unit.INSTANCE;
    }
}
