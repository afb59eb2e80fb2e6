package ui.playground;

import com.galvara.core.model.Result;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import timber.log.Timber;

/**
 * Collects each load result; success and failure both call emitLoadingEnded, and only success
 * writes a tagged log line. The payload itself is discarded.
 */
public final class ScheduleDoctorCollector implements FlowCollector<Object> {
    public final PlaygroundViewModel viewModel;

    public ScheduleDoctorCollector(PlaygroundViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation<? super Unit> continuation) {
        Result result = (Result) value;
        if (result.isSuccess()) {
            ((Result.Success) result).getData();
            this.viewModel.emitLoadingEnded();
            Timber.tag("APIRacing");
            Timber.d("finished get Schedule doctor");
        }
        if (result.isFailure()) {
            ((Result.Error) result).getException();
            this.viewModel.emitLoadingEnded();
        }
        return Unit.INSTANCE;
    }
}
