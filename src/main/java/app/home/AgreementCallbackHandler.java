/*
 * Collects Result values from a flow of agreement loads and acts on each one: a success unwraps
 * the Agreement and hands it to the callback, and a failure reads its exception but does nothing
 * else with it.
 */
package app.home;

import com.galvara.core.model.Result;
import com.galvara.core.model.tnc.Agreement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.FlowCollector;

public final class AgreementCallbackHandler implements FlowCollector {
    public final MeetDoctorViewModel viewModel;
    public final Function1 callback;

    public AgreementCallbackHandler(MeetDoctorViewModel viewModel, Function1 callback) {
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Result result = (Result) value;

        // emitSuccess runs before the callback on success and also runs on failure, so the view
        // model hears of both outcomes.
        if (result.isSuccess()) {
            Agreement data = (Agreement) ((Result.Success) result).getData();
            viewModel.emitSuccess();
            callback.invoke(data);
        }

        if (result.isFailure()) {
            ((Result.Error) result).getException();
            viewModel.emitSuccess();
        }

        return Unit.INSTANCE;
    }
}
