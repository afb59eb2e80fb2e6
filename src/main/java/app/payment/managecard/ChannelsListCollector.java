/*
 * Receives card-list Results from a flow and feeds ManageCardChannelsViewModel. Each emission
 * hides loading. A success then posts the list to cardLists, and a failure is dispatched by
 * exception type.
 */
package app.payment.managecard;

import app.checkout.coupon.ModelListEmptyException;
import app.checkout.coupon.ModelNotExistException;
import app.checkout.coupon.ModelTypeMismatchException;

import com.galvara.core.model.Result;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import java.util.List;

public final class ChannelsListCollector implements FlowCollector {
    public final ManageCardChannelsViewModel viewModel;

    public ChannelsListCollector(ManageCardChannelsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Result result = (Result) value;
        ManageCardChannelsViewModel viewModel = this.viewModel;
        if (result.isSuccess()) {
            // The Success data is cast to a raw List, so element types are not checked here.
            List list = (List) ((Result.Success) result).getData();
            viewModel.hideLoading();
            viewModel.cardLists.postValue(list);
        }
        if (result.isFailure()) {
            Exception exceptionOrNull = ((Result.Error) result).getException();
            viewModel.hideLoading();
            // A not-exist error calls handleModelNotExist, an empty-list error is posted as the
            // exception itself to deleteResult, and a type mismatch shows a client error with a
            // null code. A null or other exception only hides loading.
            if (exceptionOrNull instanceof ModelNotExistException) {
                viewModel.handleModelNotExist();
            } else if (exceptionOrNull instanceof ModelListEmptyException) {
                viewModel.deleteResult.postValue(exceptionOrNull);
            } else if (exceptionOrNull instanceof ModelTypeMismatchException) {
                viewModel.showClientError(null);
            }
        }
        return Unit.INSTANCE;
    }
}
