/*
 * Applies each Result from a card lookup flow to a ChannelSelectionHandler. On success it hides
 * progress and posts a SelectedPaymentChannel built from the handler's current
 * selectedChannelGroup and a copy of the returned card. On failure it hides progress and routes
 * the exception by type to a notice event or an error display.
 */
package app.payment3;

import com.galvara.core.model.Result;
import com.galvara.core.model.exception.NetworkException;
import com.galvara.core.model.payment.ChannelModel;
import com.galvara.core.model.payment.SelectedPaymentChannel;

import app.ui.notice.NoticeException;

public final class CardChannelCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final ChannelSelectionHandler viewModel;

    public CardChannelCollector(ChannelSelectionHandler channelSelectionHandler) {
        this.viewModel = channelSelectionHandler;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        Result result = (Result) obj;
        Result.Progress progress = Result.Progress.INSTANCE;
        // Success and failure are checked separately, so a Result that is neither, such as a
        // progress state, changes nothing.
        if (result.isSuccess()) {
            ChannelModel.Card card = (ChannelModel.Card) ((Result.Success) result).getData();
            this.viewModel.hideProgress();
            // The group fields are read when the result arrives, not when the lookup started. The
            // card is rebuilt from its seven getters, and the last argument is null.
            this.viewModel.selectedChannel.postValue(new SelectedPaymentChannel(this.viewModel.selectedChannelGroup.getChannelId(), this.viewModel.selectedChannelGroup.getPaymentType(), this.viewModel.selectedChannelGroup.getChannelType(), this.viewModel.selectedChannelGroup.getPaymentChannelType(), this.viewModel.selectedChannelGroup.getChannelName(), this.viewModel.selectedChannelGroup.getChannelIconUri(), this.viewModel.selectedChannelGroup.getMinAmount(), new ChannelModel.Card(card.isSelected(), card.getId(), card.getBin4(), card.getCardBrand(), card.isDefault(), card.getExpirationMonth(), card.getExpirationYear()), null));
        }
        if (result.isFailure()) {
            Exception exception = ((Result.Error) result).getException();
            this.viewModel.hideProgress();
            // The checks stop at the first match. Any other exception type is dropped once
            // progress is hidden. Client errors go to showClientError, while the other three go to
            // showErrorCode with the code as text, so code 500 becomes "500".
            if (exception instanceof NoticeException) {
                this.viewModel.noticeEvent.postValue(kotlin.Unit.INSTANCE);
            } else if (exception instanceof NetworkException.ClientErrorException) {
                this.viewModel.showClientError(String.valueOf(((NetworkException.ClientErrorException) exception).getCode()));
            } else if (exception instanceof NetworkException.EmptyBodyException) {
                this.viewModel.showErrorCode(String.valueOf(((NetworkException.EmptyBodyException) exception).getCode()));
            } else if (exception instanceof NetworkException.ServerErrorException) {
                this.viewModel.showErrorCode(String.valueOf(((NetworkException.ServerErrorException) exception).getCode()));
            } else if (exception instanceof NetworkException.UnknownErrorException) {
                this.viewModel.showErrorCode(String.valueOf(((NetworkException.UnknownErrorException) exception).getCode()));
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
