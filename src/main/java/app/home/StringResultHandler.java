/*
 * Handles each Result of a string load for MeetDoctorViewModel2, calling emitSuccess on both
 * outcomes before anything else.
 */
package app.home;

import com.galvara.core.model.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class StringResultHandler implements FlowCollector {
    public final MeetDoctorViewModel2 viewModel;

    public StringResultHandler(MeetDoctorViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Result result = (Result) value;

        if (result.isSuccess()) {
            String data = (String) ((Result.Success) result).getData();
            viewModel.emitSuccess();
            // The string is sent as a StringResultData action, with true, an empty string and
            // false as its fixed other fields.
            viewModel.sendAction(new StringResultData(data, true, "", false));
        }

        if (result.isFailure()) {
            Throwable exception = ((Result.Error) result).getException();
            viewModel.emitSuccess();
            String message = exception.getMessage();
            // On failure no action is sent; only the error message, or an empty string for null,
            // is shown.
            viewModel.showGeneralError(message != null ? message : "");
        }

        return Unit.INSTANCE;
    }
}
