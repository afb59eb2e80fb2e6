/*
 * A flow collector that feeds popular keyword results into a home search view model. On success it
 * clears the loading flag and posts the keyword list. On error it clears the flag and shows the
 * exception's message. Other results are ignored, and it always returns Unit.
 */
package app.search.ui;

import com.galvara.core.model.Result;

import java.util.List;

public final class SearchResultCollector implements kotlinx.coroutines.flow.FlowCollector {

    public final SearchHomeViewModel viewModel;

    public SearchResultCollector(SearchHomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object any, kotlin.coroutines.Continuation continuation) {
        final Result res = (Result) any;
        Result.Progress progress = Result.Progress.INSTANCE;

        if (res.isSuccess()) {
            final List<String> value = (List<String>) ((Result.Success) res).getData();
            // isLoading uses setValue, which is synchronous and main-thread only, while the
            // keywords use postValue, so the flag drops before the list arrives.
            viewModel.isLoading.setValue(Boolean.FALSE);
            viewModel.popularKeywords.postValue(value);
        }

        if (res.isFailure()) {
            final Throwable t = ((Result.Error) res).getException();
            viewModel.isLoading.setValue(Boolean.FALSE);
            viewModel.showError(t.getMessage());
        }

        return kotlin.Unit.INSTANCE;
    }
}
