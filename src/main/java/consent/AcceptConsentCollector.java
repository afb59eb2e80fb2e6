package consent;

import com.galvara.core.model.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Maps accept results to navigation outcomes. Loading is ended on both success and failure.
 */
public final class AcceptConsentCollector
implements FlowCollector {
    public final ConsentViewModel viewModel;

    public AcceptConsentCollector(ConsentViewModel consentViewModel) {
        this.viewModel = consentViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Result result = (Result)value;
        if (result.isSuccess()) {
            this.viewModel.emitLoadingEnded();
            this.viewModel.dispatchAction(ConsentSuccess.instance);
        }
        if (result.isFailure()) {
            this.viewModel.emitLoadingEnded();
            // Not-found and any other failure (a network or server error) alike go out as
            // ConsentNotFound, on which the screen says the update failed and reloads the consent.
            this.viewModel.dispatchAction(ConsentNotFound.instance);
        }
        return Unit.INSTANCE;
    }
}
