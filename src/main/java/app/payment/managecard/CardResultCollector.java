/*
 * Receives card-save Results from a flow and turns them into AddCardViewModel state. Every
 * emission first hides the loading indicator. A success posts Unit to cardValidationEvents. A
 * failure is mapped by exception type to a navigation event, or to a client or server error that
 * carries the numeric code as text. The collector holds only the view model and returns Unit for
 * each emission.
 */
package app.payment.managecard;

import app.checkout.coupon.SaveCardResponseException;

import com.galvara.core.model.Result;
import com.galvara.core.model.exception.NetworkException;
import com.galvara.core.model.payment.ChannelModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class CardResultCollector implements FlowCollector {
    public final AddCardViewModel viewModel;

    public CardResultCollector(AddCardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Result result = (Result) value;
        AddCardViewModel viewModel = this.viewModel;
        if (result.isSuccess()) {
            // The Success data is cast to ChannelModel.Card, so data of another type throws
            // ClassCastException before loading is hidden.
            ChannelModel.Card card = (ChannelModel.Card) ((Result.Success) result).getData();
            viewModel.hideLoading();
            viewModel.cardValidationEvents.postValue(Unit.INSTANCE);
        }
        if (result.isFailure()) {
            Exception exceptionOrNull = ((Result.Error) result).getException();
            viewModel.hideLoading();
            // The first matching type wins. A save-response exception posts a navigation event, a
            // ClientErrorException goes to showClientError, and the three other network types go
            // to showServerError; for example, code 500 becomes the string "500". A null or
            // unlisted exception does nothing beyond hiding the loader.
            if (exceptionOrNull instanceof SaveCardResponseException) {
                viewModel.navigationEvents.postValue(Unit.INSTANCE);
            } else if (exceptionOrNull instanceof NetworkException.ClientErrorException) {
                viewModel.showClientError(String.valueOf(((NetworkException.ClientErrorException) exceptionOrNull).getCode()));
            } else if (exceptionOrNull instanceof NetworkException.EmptyBodyException) {
                viewModel.showServerError(String.valueOf(((NetworkException.EmptyBodyException) exceptionOrNull).getCode()));
            } else if (exceptionOrNull instanceof NetworkException.ServerErrorException) {
                viewModel.showServerError(String.valueOf(((NetworkException.ServerErrorException) exceptionOrNull).getCode()));
            } else if (exceptionOrNull instanceof NetworkException.UnknownErrorException) {
                viewModel.showServerError(String.valueOf(((NetworkException.UnknownErrorException) exceptionOrNull).getCode()));
            }
        }
        return Unit.INSTANCE;
    }
}
