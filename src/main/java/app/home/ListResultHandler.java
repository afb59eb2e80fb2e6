/*
 * Handles each Result of a reminder load for MeetDoctorViewModel and returns Unit.INSTANCE, so
 * emit finishes without suspending.
 */
package app.home;

import com.galvara.core.model.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.List;

/**
 * Posts the list to reminders as it arrives, with no mapping. remindersLoading is cleared on
 * both success and failure.
 */
public final class ListResultHandler implements FlowCollector {
    public final MeetDoctorViewModel viewModel;

    public ListResultHandler(MeetDoctorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Result result = (Result) value;

        if (result.isSuccess()) {
            List data = (List) ((Result.Success) result).getData();
            viewModel.remindersLoading.postValue(Boolean.FALSE);
            viewModel.reminders.postValue(data);
        }

        // A failure posts no new reminders, so the last posted list stays; the error message, or
        // an empty string if it is null, goes to showGeneralError.
        if (result.isFailure()) {
            Throwable throwable = ((Result.Error) result).getException();
            viewModel.remindersLoading.postValue(Boolean.FALSE);
            String message = throwable.getMessage();
            viewModel.showGeneralError(message == null ? "" : message);
        }

        return Unit.INSTANCE;
    }
}
