/*
 * Receives card-deletion Results for CardManagementViewModel, where a success carries Unit. Each
 * emission hides loading. A success posts Unit to deleteEvents, and a failure is routed by
 * exception type. The mapping matches CardResultCollector, except that a
 * DeleteCardResponseException is posted as the exception itself to errorEvents.
 */
package app.payment.managecard;

import app.checkout.coupon.DeleteCardResponseException;

import com.galvara.core.model.Result;
import com.galvara.core.model.exception.NetworkException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class VoidResultCollector implements FlowCollector {
    public final CardManagementViewModel viewModel;

    public VoidResultCollector(CardManagementViewModel cardManagementViewModel) {
        this.viewModel = cardManagementViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Result result = (Result) value;
        CardManagementViewModel cardManagementViewModel = this.viewModel;
        if (result.isSuccess()) {
            // The cast requires the success data to be Unit; any other type throws
            // ClassCastException before loading is hidden.
            Unit unit = (Unit) ((Result.Success) result).getData();
            cardManagementViewModel.hideLoading();
            cardManagementViewModel.deleteEvents.postValue(Unit.INSTANCE);
        }
        if (result.isFailure()) {
            Exception exceptionOrNull = ((Result.Error) result).getException();
            cardManagementViewModel.hideLoading();
            // Client errors go to showClientError, while empty-body, server and unknown errors go
            // to showServerError, each with the code as a decimal string; for example, 404 gives
            // "404". A null or unlisted exception posts nothing.
            if (exceptionOrNull instanceof DeleteCardResponseException) {
                cardManagementViewModel.errorEvents.postValue(exceptionOrNull);
            } else if (exceptionOrNull instanceof NetworkException.ClientErrorException) {
                cardManagementViewModel.showClientError(String.valueOf(((NetworkException.ClientErrorException) exceptionOrNull).getCode()));
            } else if (exceptionOrNull instanceof NetworkException.EmptyBodyException) {
                cardManagementViewModel.showServerError(String.valueOf(((NetworkException.EmptyBodyException) exceptionOrNull).getCode()));
            } else if (exceptionOrNull instanceof NetworkException.ServerErrorException) {
                cardManagementViewModel.showServerError(String.valueOf(((NetworkException.ServerErrorException) exceptionOrNull).getCode()));
            } else if (exceptionOrNull instanceof NetworkException.UnknownErrorException) {
                cardManagementViewModel.showServerError(String.valueOf(((NetworkException.UnknownErrorException) exceptionOrNull).getCode()));
            }
        }
        return Unit.INSTANCE;
    }
}
