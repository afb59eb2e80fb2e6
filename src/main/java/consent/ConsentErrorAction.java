/*
 * Callbacks for the consent error dialogs, picked by mode. Mode 0 dispatches ConsentDismissed and
 * mode 1 ConsentCompleted; mode 2 runs a RetryAction with 2, and any other mode runs one with 3.
 */
package consent;

import com.galvara.legal.ui.consent.ConsentViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.coroutines2.BaseViewModel;

public final class ConsentErrorAction implements Function0 {
    public final int mode;
    public final ConsentViewModel viewModel;

    public ConsentErrorAction(ConsentViewModel consentViewModel, int mode) {
        this.mode = mode;
        this.viewModel = consentViewModel;
    }

    @Override
    public final Object invoke() {
        // ConsentSubmitCollector builds this with mode 0 when the submit may be retried and with 1
        // when it may not.
        switch (this.mode) {
            default: {
                new RetryAction(this.viewModel, 3).invoke();
                return Unit.INSTANCE;
            }
            case 2: {
                new RetryAction(this.viewModel, 2).invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                this.viewModel.dispatchAction(ConsentCompleted.instance);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        this.viewModel.dispatchAction(ConsentDismissed.instance);
        return Unit.INSTANCE;
    }
}
