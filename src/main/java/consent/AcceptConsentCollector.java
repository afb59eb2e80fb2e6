package consent;

import com.galvara.core.model.Result;
import com.galvara.core.model.consent.AcceptConsentException;
import common.UnitValue;
import continuations.SuspendCallback;
import flow.ValueCollector;

/**
 * Maps accept results to navigation outcomes. Loading is ended on both success and failure.
 */
public final class AcceptConsentCollector
implements ValueCollector {
    public final ConsentDetailViewModel viewModel;

    public AcceptConsentCollector(ConsentDetailViewModel consentViewModel) {
        this.viewModel = consentViewModel;
    }

    @Override
    public final Object emit(Object object, SuspendCallback continuation) {
        Result result = (Result)object;
        Object progress = Result.Progress.INSTANCE;
        if (result.isSuccess()) {
            this.viewModel.emitLogoutComplete();
            this.viewModel.dispatchAction(ConsentSuccess.instance);
        }
        if (result.isFailure()) {
            Exception exception = ((Result.Error)result).getException();
            this.viewModel.emitLogoutComplete();
            // Only the not-found failure navigates. Any other failure just ends loading, with no
            // message shown.
            if (exception instanceof AcceptConsentException.AcceptConsentNotFoundException) {
                this.viewModel.dispatchAction(ConsentNotFound.instance);
            }
        }
        return UnitValue.instance;
    }
}
