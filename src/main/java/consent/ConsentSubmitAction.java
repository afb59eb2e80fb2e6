/*
 * A callback that submits the stored accepted and rejected consent lists again, used as the retry
 * choice of a submit error. It keeps the view model, both lists and the retryable flag. Whatever
 * mode holds, invoke calls submitConsents with those same three values.
 */
package consent;

import com.galvara.legal.ui.consent.ConsentViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import java.util.ArrayList;
import app.coroutines2.BaseViewModel;

public final class ConsentSubmitAction implements Function0 {
    public final int mode;
    /**
     * Only the references are stored, so the lists the collector passed in are the ones
     * resubmitted.
     */
    public final ArrayList   acceptedConsents;
    public final ArrayList   rejectedConsents;
    public final boolean retryable;
    public final ConsentViewModel viewModel;

    public ConsentSubmitAction(ConsentViewModel consentViewModel, ArrayList   acceptedConsents, ArrayList   rejectedConsents, boolean retryable, int mode) {
        this.mode = mode;
        this.viewModel = consentViewModel;
        this.acceptedConsents = acceptedConsents;
        this.rejectedConsents = rejectedConsents;
        this.retryable = retryable;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            default: {
                this.viewModel.submitConsents(this.acceptedConsents, this.rejectedConsents, this.retryable);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        this.viewModel.submitConsents(this.acceptedConsents, this.rejectedConsents, this.retryable);
        return Unit.INSTANCE;
    }
}
