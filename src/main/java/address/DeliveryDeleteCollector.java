/*
 * Reacts to each Result of a delete request on AddressViewModel. A success hides loading and fires
 * deleteSucceededEvent. A failure hides loading and routes the exception by type to a client or
 * server error message with its code. An exception type not listed here only hides loading and
 * shows nothing.
 */
package address;

import com.galvara.core.model.Result;
import com.galvara.core.model.exception.NetworkException;

import kotlin.Unit;

public final class DeliveryDeleteCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final AddressViewModel viewModel;

    public DeliveryDeleteCollector(final AddressViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(final Object value, final kotlin.coroutines.Continuation continuation) {
        final Result result = (Result) value;
        Result.Progress progress = Result.Progress.INSTANCE;
        if (result.isSuccess()) {
            ((Number) ((Result.Success) result).getData()).intValue();
            this.viewModel.hideLoading();
            // A successful delete is signalled on deleteSucceededEvent, which carries no data.
            this.viewModel.deleteSucceededEvent.postValue(Unit.INSTANCE);
        }
        if (result.isFailure()) {
            final Exception exception = ((Result.Error) result).getException();
            this.viewModel.hideLoading();
            // ClientErrorException alone goes to showClientError; the other three known types
            // share showServerError.
            if (exception instanceof NetworkException.ClientErrorException) {
                this.viewModel.showClientError(String.valueOf(((NetworkException.ClientErrorException) exception).getCode()));
            } else if (exception instanceof NetworkException.EmptyBodyException) {
                this.viewModel.showServerError(String.valueOf(((NetworkException.EmptyBodyException) exception).getCode()));
            } else if (exception instanceof NetworkException.ServerErrorException) {
                this.viewModel.showServerError(String.valueOf(((NetworkException.ServerErrorException) exception).getCode()));
            } else if (exception instanceof NetworkException.UnknownErrorException) {
                this.viewModel.showServerError(String.valueOf(((NetworkException.UnknownErrorException) exception).getCode()));
            }
        }
        return Unit.INSTANCE;
    }
}
