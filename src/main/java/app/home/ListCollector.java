/*
 * Feeds each Result of an item list load into MeetDoctorViewModel2: success posts the list to
 * items unchanged, and failure shows a general error with an empty string in place of a null
 * message. itemsLoading goes to false before either, so the flag is cleared whatever the outcome.
 */
package app.home;

import com.galvara.core.model.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.List;

public final class ListCollector implements FlowCollector {
    public final MeetDoctorViewModel2 viewModel;

    public ListCollector(MeetDoctorViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Result result = (Result) value;

        if (result.isSuccess()) {
            List data = (List) ((Result.Success) result).getData();
            viewModel.itemsLoading.postValue(Boolean.FALSE);
            viewModel.items.postValue(data);
        }

        if (result.isFailure()) {
            Throwable exception = ((Result.Error) result).getException();
            viewModel.itemsLoading.postValue(Boolean.FALSE);
            String message = exception.getMessage();
            viewModel.showGeneralError(message == null ? "" : message);
        }

        return Unit.INSTANCE;
    }
}
