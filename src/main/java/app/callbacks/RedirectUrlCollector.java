/*
 * Handles the Result of a redirect-URL request. On success it calls emitSuccess and sends a
 * LaunchInAppWebView built from the returned URL, true, an empty string and false. On failure it
 * calls emitSuccess and shows a general error tagged "[RedirectURLError]".
 */
package app.callbacks;

import com.galvara.core.model.Result;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class RedirectUrlCollector implements FlowCollector {
    public final NavigationViewModel viewModel;

    public RedirectUrlCollector(NavigationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Result result = (Result) value;
        String loginResponse;

        if (result.isSuccess()) {
            loginResponse = (String) ((Result.Success<?>) result).getData();
            viewModel.emitSuccess();
            viewModel.sendAction(new LaunchInAppWebView(loginResponse, true, "", false));
        }

        if (result.isFailure()) {
            Throwable exception = ((Result.Error) result).getException();
            viewModel.emitSuccess();
            String msg = exception.getMessage();
            // A null exception message becomes empty, so the error reads "[RedirectURLError] " and
            // never "[RedirectURLError] null".
            if (msg == null) {
                msg = "";
            }
            viewModel.showGeneralError("[RedirectURLError] " + msg);
        }

        return Unit.INSTANCE;
    }
}
