/*
 * Turns each Result emitted by an address-list flow into updates on
 * ManageDeliveryAddressViewModel. A success posts the list to addressList. A failure is routed by
 * exception type to a client or server error message that carries the exception's code. Loading is
 * hidden before anything is posted, and a result that is neither success nor failure changes
 * nothing.
 */
package address;

import com.galvara.core.model.Result;
import com.galvara.core.model.exception.NetworkException;

import java.util.List;

import kotlin.Unit;

public final class AddressListCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final ManageDeliveryAddressViewModel viewModel;

    public AddressListCollector(final ManageDeliveryAddressViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(final Object value, final kotlin.coroutines.Continuation continuation) {
        // The cast assumes every emitted value is a Result; any other value throws
        // ClassCastException.
        final Result result = (Result) value;
        Result.Progress progress = Result.Progress.INSTANCE;
        if (result.isSuccess()) {
            final List list = (List) ((Result.Success) result).getData();
            this.viewModel.hideLoading();
            // postValue hands the list to the main thread, so this works on whatever thread
            // collects the flow; if several values arrive before that runs, only the latest is
            // delivered.
            this.viewModel.addressList.postValue(list);
        }
        if (result.isFailure()) {
            final Exception exception = ((Result.Error) result).getException();
            this.viewModel.hideLoading();
            // Only ClientErrorException reaches showClientError; EmptyBody, ServerError and
            // UnknownError all go to showServerError, with the code turned into text, so an int
            // code of 404 becomes "404".
            if (exception instanceof NetworkException.ClientErrorException) {
                this.viewModel.showClientError(String.valueOf(((NetworkException.ClientErrorException) exception).getCode()));
            } else if (exception instanceof NetworkException.EmptyBodyException) {
                this.viewModel.showServerError(String.valueOf(((NetworkException.EmptyBodyException) exception).getCode()));
            } else if (exception instanceof NetworkException.ServerErrorException) {
                this.viewModel.showServerError(String.valueOf(((NetworkException.ServerErrorException) exception).getCode()));
            } else {
                // Any other exception type throws NotImplementedError after loading has already
                // been hidden, so a new NetworkException subtype has to be handled here before it
                // can be raised.
                if (!(exception instanceof NetworkException.UnknownErrorException)) {
                    throw new kotlin.NotImplementedError("An operation is not implemented: Error Handling");
                }
                this.viewModel.showServerError(String.valueOf(((NetworkException.UnknownErrorException) exception).getCode()));
            }
        }
        return Unit.INSTANCE;
    }
}
