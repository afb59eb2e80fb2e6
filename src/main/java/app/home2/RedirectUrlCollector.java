/*
 * Collects the Result of a redirect-URL request for a NavigationViewModel. Results that are
 * neither success nor failure do nothing.
 */
package app.home2;

import com.galvara.core.model.Result;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Finishes a redirect request. emitLoadingEnded runs on both outcomes. Success then opens the
 * returned URL, and failure shows a general error.
 */
public final class RedirectUrlCollector implements FlowCollector {
    public final NavigationViewModel viewModel;

    public RedirectUrlCollector(NavigationViewModel navigationViewModel) {
        this.viewModel = navigationViewModel;
    }

    @Override
    public final Object emit(Object t10, Continuation continuation2) {
        Result result = (Result) t10;
        Result.Progress progress = Result.Progress.INSTANCE;
        if (result.isSuccess()) {
            String str = (String) ((Result.Success) result).getData();
            NavigationViewModel navigationViewModel = this.viewModel;
            navigationViewModel.emitLoadingEnded();
            // Loading is ended before the open request is dispatched. The URL goes out with an
            // empty second argument and the flags true and false.
            navigationViewModel.dispatchAction(new OpenUrlMessage(str, "", true, false));
        }
        if (result.isFailure()) {
            Throwable th = ((Result.Error) result).getException();
            NavigationViewModel navigationViewModel2 = this.viewModel;
            navigationViewModel2.emitLoadingEnded();
            String message = th.getMessage();
            // A null exception message becomes empty, so the error text is then just the bracketed
            // prefix. A message of timeout gives [RedirectURLError] timeout.
            if (message == null) {
                message = "";
            }
            navigationViewModel2.showGeneralError("[RedirectURLError] " + message);
        }
        return Unit.INSTANCE;
    }
}
