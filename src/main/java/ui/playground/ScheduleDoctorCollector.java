package ui.playground;

import com.galvara.core.model.Result;

import flow.drop.j;

import app.common3.E_2;

/**
 * Collects each load result; success and failure both call emitLogoutComplete, and only success
 * writes a tagged log line. The payload itself is discarded.
 */
public final class ScheduleDoctorCollector implements j {
    public final PlaygroundViewModel $viewModel;

    public ScheduleDoctorCollector(PlaygroundViewModel viewModel) {
        this.$viewModel = viewModel;
    }

    @Override // fa.j
    public final Object emit(Object obj, y8.e_2 continuation) {
        Result result = (Result) obj;
        if (result.isSuccess()) {
            ((Result.Success) result).getData();
            this.$viewModel.emitLogoutComplete();
            Tb.b_2 logger = Tb.d.a;
            logger.l("APIRacing");
            logger.a("finished get Schedule doctor");
        }
        if (result.isFailure()) {
            ((Result.Error) result).getException();
            this.$viewModel.emitLogoutComplete();
        }
        return E_2.a;
    }
}
