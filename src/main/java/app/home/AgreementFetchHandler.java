/*
 * Receives each Result of an agreement request from a flow: success passes the unwrapped Agreement
 * on to the callback, while failure reads the exception and drops it.
 */
package app.home;

import com.galvara.core.model.Result;
import com.galvara.core.model.tnc.Agreement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.FlowCollector;

public final class AgreementFetchHandler implements FlowCollector {
    public final MeetDoctorViewModel viewModel;
    public final Function1 callback;

    public AgreementFetchHandler(MeetDoctorViewModel viewModel, Function1 callback) {
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Result result = (Result) value;

        // The view model's emitSuccess comes first on success, so the callback sees it already
        // done; failure calls emitSuccess too, without reaching the callback.
        if (result.isSuccess()) {
            Agreement agreement = (Agreement) ((Result.Success) result).getData();
            viewModel.emitSuccess();
            callback.invoke(agreement);
        }

        if (result.isFailure()) {
            ((Result.Error) result).getException();
            viewModel.emitSuccess();
        }

        return Unit.INSTANCE;
    }
}
