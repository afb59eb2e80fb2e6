/*
 * Collects Result values from a flow and reports each outcome to a NavigationViewModel through two
 * LiveData flags and one dispatched action. Results that are neither success nor failure change
 * nothing and just return Unit.
 */
package app.home2;

import com.galvara.core.model.Result;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Success posts false to dialogMessage and true to finished, then dispatches ShowCompanyInfoSuccess.
 * Failure posts false to both and dispatches ShowCompanyInfoFailed.
 */
public final class AuthStateCollector implements FlowCollector {
    /**
     * Shared view model whose dialogMessage, finished and dispatchAction receive the outcome.
     */
    public final NavigationViewModel viewModel;

    public AuthStateCollector(NavigationViewModel navigationViewModel) {
        this.viewModel = navigationViewModel;
    }

    /**
     * Casts value to Result, so a non-Result emission throws ClassCastException. A success is also
     * cast to Result.Success and a failure to Result.Error.
     */
    @Override
    public final Object emit(Object value, Continuation continuation) {
        Result result = (Result) value;
        Result.Progress progress = Result.Progress.INSTANCE;
        if (result.isSuccess()) {
            ((Result.Success) result).getData();
            NavigationViewModel navigationViewModel = this.viewModel;
            navigationViewModel.dialogMessage.postValue(Boolean.FALSE);
            navigationViewModel.finished.postValue(Boolean.TRUE);
            navigationViewModel.dispatchAction(ShowCompanyInfoSuccess.INSTANCE);
        }
        if (result.isFailure()) {
            ((Result.Error) result).getException();
            NavigationViewModel navigationViewModel2 = this.viewModel;
            navigationViewModel2.dialogMessage.postValue(Boolean.FALSE);
            navigationViewModel2.finished.postValue(Boolean.FALSE);
            navigationViewModel2.dispatchAction(ShowCompanyInfoFailed.INSTANCE);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
