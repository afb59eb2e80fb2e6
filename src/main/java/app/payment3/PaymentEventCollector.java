/*
 * Maps payment Results onto QrPaymentViewModel. Success hides progress and posts the Unit payload
 * to saveResult. Failure hides progress and posts Unit to timerText, and results that are neither
 * do nothing.
 */
package app.payment3;

import com.galvara.core.model.Result;

public final class PaymentEventCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final QrPaymentViewModel viewModel;

    public PaymentEventCollector(QrPaymentViewModel qrPaymentViewModel) {
        this.viewModel = qrPaymentViewModel;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        Result result = (Result) obj;
        Result.Progress progress = Result.Progress.INSTANCE;
        if (result.isSuccess()) {
            kotlin.Unit unit = (kotlin.Unit) ((Result.Success) result).getData();
            this.viewModel.hideProgress();
            // postValue lets emit run off the main thread, and observers receive the value later
            // on the main thread.
            this.viewModel.saveResult.postValue(unit);
        }
        if (result.isFailure()) {
            ((Result.Error) result).getException();
            this.viewModel.hideProgress();
            this.viewModel.timerText.postValue(kotlin.Unit.INSTANCE);
        }
        return kotlin.Unit.INSTANCE;
    }
}
