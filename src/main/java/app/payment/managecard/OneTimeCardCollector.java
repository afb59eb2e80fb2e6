/*
 * Receives one-time-use card Results for AddCardViewModel. On success it hides loading and passes
 * the returned card to a GenerateCardTokenCollector launched through launchWithMessage, so that
 * step starts only once the card has arrived.
 */
package app.payment.managecard;

import app.coroutines2.BaseViewModel;

import com.galvara.core.model.Result;
import com.galvara.core.model.payment.ChannelModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class OneTimeCardCollector implements FlowCollector {
    public final AddCardViewModel viewModel;

    public OneTimeCardCollector(AddCardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Result result = (Result) value;
        AddCardViewModel viewModel = this.viewModel;
        if (result.isSuccess()) {
            ChannelModel.OneTimeUseCard oneTimeUseCard = (ChannelModel.OneTimeUseCard) ((Result.Success) result).getData();
            viewModel.hideLoading();
            viewModel.launchWithMessage(new GenerateCardTokenCollector(viewModel, oneTimeUseCard));
        }
        if (result.isFailure()) {
            Exception exceptionOrNull = ((Result.Error) result).getException();
            viewModel.hideLoading();
            // A failure posts its exception to saveCardErrors. A null exception is skipped, so
            // observers never receive null, though loading is still hidden.
            if (exceptionOrNull != null) {
                viewModel.saveCardErrors.postValue(exceptionOrNull);
            }
        }
        return Unit.INSTANCE;
    }
}
