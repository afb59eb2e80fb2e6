/*
 * A flow collector that mirrors each Result into the items LiveData of the view model it holds. A
 * success posts its list, an error posts Ja.E_2.a, and any other result changes nothing. It
 * returns Unit every time.
 */
package app.search.ui;

import com.galvara.core.model.Result;

import java.util.List;

public final class SearchListCollector implements kotlinx.coroutines.flow.FlowCollector {

    public final PromptPayDirections viewModel;

    public SearchListCollector(PromptPayDirections viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object any, kotlin.coroutines.Continuation continuation) {
        final Result res = (Result) any;
        Result.Progress progress = Result.Progress.INSTANCE;

        if (res.isSuccess()) {
            final List value = (List) ((Result.Success) res).getData();
            // postValue allows emit to run off the main thread; observers receive the list later.
            viewModel.items.postValue(value);
        }

        if (res.isFailure()) {
            final Throwable t = ((Result.Error) res).getException();
            viewModel.items.postValue(Ja.E_2.a);
        }

        return kotlin.Unit.INSTANCE;
    }
}
