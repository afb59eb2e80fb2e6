/*
 * Handles each Result of an address request on AddressViewModel. A success hides loading and posts
 * Unit to addressLiveData. A failure hides loading, then either posts an AddAddressInfoException's
 * error list to fieldErrorsEvent or shows a client or server error with the network exception's
 * code. An exception type not listed here only hides loading.
 */
package address;

import com.galvara.core.model.Result;
import com.galvara.core.model.exception.NetworkException;

import java.util.ArrayList;

import kotlin.Unit;
import app.phone.AddAddressInfoException;

public final class DeliveryStatusCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final AddressViewModel viewModel;

    public DeliveryStatusCollector(final AddressViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(final Object value, final kotlin.coroutines.Continuation continuation) {
        final Result result = (Result) value;
        Result.Progress progress = Result.Progress.INSTANCE;
        if (result.isSuccess()) {
            ((Number) ((Result.Success) result).getData()).intValue();
            this.viewModel.hideLoading();
            // addressLiveData receives Unit, not an address, so observers learn only that the
            // request succeeded.
            this.viewModel.addressLiveData.postValue(Unit.INSTANCE);
        }
        if (result.isFailure()) {
            final Exception exception = ((Result.Error) result).getException();
            this.viewModel.hideLoading();
            // Field validation errors are checked first and go to fieldErrorsEvent as a list, not
            // to a generic error display.
            if (exception instanceof AddAddressInfoException) {
                // The exception's own ArrayList is posted as is, so observers hold the same list
                // object.
                final ArrayList errors = ((AddAddressInfoException) exception).errors;
                this.viewModel.fieldErrorsEvent.postValue(errors);
            } else if (exception instanceof NetworkException.ClientErrorException) {
                this.viewModel.showClientError(String.valueOf(((NetworkException.ClientErrorException) exception).getCode()));
            } else if (exception instanceof NetworkException.EmptyBodyException) {
                // EmptyBody, ServerError and UnknownError all share showServerError.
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
