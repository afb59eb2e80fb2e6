package consent;

import com.galvara.core.model.Result;
import com.galvara.core.model.consent.AcceptConsentException;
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
            Exception exception = ((Result.Error)result).getException();
            this.viewModel.emitLoadingEnded();
            // Only the not-found failure navigates. Any other failure just ends loading, with no
            // message shown.
            if (exception instanceof AcceptConsentException.AcceptConsentNotFoundException) {
                this.viewModel.dispatchAction(ConsentNotFound.instance);
            }
        }
        return Unit.INSTANCE;
    }
}
