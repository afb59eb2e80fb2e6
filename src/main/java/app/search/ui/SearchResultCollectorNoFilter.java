/*
 * A flow collector that applies keyword results to a categories view model. A success ends loading
 * and posts the keyword list. An error ends loading and shows the exception's message. Any other
 * result leaves state alone, and it returns Unit every time.
 */
package app.search.ui;

import com.galvara.core.model.Result;

import java.util.List;

public final class SearchResultCollectorNoFilter implements kotlinx.coroutines.flow.FlowCollector {

    public final SearchCategoriesViewModel viewModel;

    public SearchResultCollectorNoFilter(SearchCategoriesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object any, kotlin.coroutines.Continuation continuation) {
        final Result res = (Result) any;
        Result.Progress progress = Result.Progress.INSTANCE;

        if (res.isSuccess()) {
            final List<String> value = (List<String>) ((Result.Success) res).getData();
            viewModel.finishLoading();
            viewModel.popularKeywords.postValue(value);
        }

        if (res.isFailure()) {
            final Throwable t = ((Result.Error) res).getException();
            viewModel.finishLoading();
            // getMessage can return null, so showError may receive null for exceptions that carry
            // no message.
            viewModel.showError(t.getMessage());
        }

        return kotlin.Unit.INSTANCE;
    }
}
