package app.search;

import com.galvara.core.model.Result;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class FilterResultObserver implements FlowCollector {
    public final SearchNotFoundViewModel viewModel;

    public FilterResultObserver(SearchNotFoundViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Both outcomes call emitLoadingEnded before publishing. Success posts the list for later
     * delivery, and failure sets the subtitle to the exception message, which may be null. Other
     * results change nothing.
     */
    @Override
    public final Object emit(Object any, Continuation continuation) {
        Result result = (Result) any;
        Result.Progress progress = Result.Progress.INSTANCE;
        if (result.isSuccess()) {
            List data = (List) ((Result.Success) result).getData();
            viewModel.emitLoadingEnded();
            viewModel.pendingGroups.postValue(data);
        }
        if (result.isFailure()) {
            Throwable exception = ((Result.Error) result).getException();
            viewModel.emitLoadingEnded();
            viewModel.setSubtitle(exception.getMessage());
        }
        return Unit.INSTANCE;
    }
}
