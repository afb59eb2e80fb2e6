/*
 * Handles the Result of submitting the accepted and rejected consents. Success ends loading and
 * dispatches ConsentCompleted. A failure also ends loading, and only a server error goes on to an
 * error dialog that carries the same lists and flag, so the user can resubmit exactly what failed.
 * The retryable flag decides which text id the dialog uses and what its other choice does.
 */
package consent;

import com.galvara.core.model.Result;
import com.galvara.core.model.exception.NetworkException;
import com.galvara.legal.ui.consent.ConsentViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import app.coroutines2.DisplayRetryableOrActionError;

import java.util.ArrayList;

public final class ConsentSubmitCollector implements FlowCollector {
    public final ConsentViewModel        viewModel;
    public final boolean retryable;
    public final ArrayList   acceptedConsents;
    public final ArrayList   rejectedConsents;

    public ConsentSubmitCollector(ConsentViewModel consentViewModel, boolean retryable, ArrayList   acceptedConsents, ArrayList   rejectedConsents) {
        this.viewModel = consentViewModel;
        this.retryable = retryable;
        this.acceptedConsents = acceptedConsents;
        this.rejectedConsents = rejectedConsents;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Result result = (Result)value;
        if (result.isSuccess()) {
            this.viewModel.emitLoadingEnded();
            this.viewModel.dispatchAction(ConsentCompleted.instance);
        }
        if (result.isFailure()) {
            Exception exception = ((Result.Error)result).getException();
            // Loading ends on every failure, including those that show no dialog, so nothing waits
            // on a hidden error.
            this.viewModel.emitLoadingEnded();
            // Only server errors are reported to the user.
            if (exception instanceof NetworkException.ServerErrorException) {
                // The captured lists go into ConsentSubmitAction, so a retry sends the very same
                // selections.
                ArrayList   accepted = this.acceptedConsents;
                ArrayList   rejected = this.rejectedConsents;
                boolean retryable = this.retryable;
                // When retryable, the other choice is ConsentErrorAction mode 0, which dispatches
                // ConsentDismissed; otherwise mode 1 dispatches ConsentCompleted, letting the user
                // go on without the save. The retry keeps the same flag, so a second server error
                // lands in the same branch.
                if (retryable) {
                    String message = ((NetworkException.ServerErrorException)exception).getMessage();
                    // A server error without a message is shown as empty text rather than passing
                    // null on.
                    if (message == null) {
                        message = "";
                    }
                    this.viewModel.dispatchAction(new DisplayRetryableOrActionError(message, 2132017434, new ConsentErrorAction(this.viewModel, 0), new ConsentSubmitAction(this.viewModel, accepted, rejected, retryable, 0)));
                } else {
                    String message = ((NetworkException.ServerErrorException)exception).getMessage();
                    if (message == null) {
                        message = "";
                    }
                    this.viewModel.dispatchAction(new DisplayRetryableOrActionError(message, 2132017436, new ConsentErrorAction(this.viewModel, 1), new ConsentSubmitAction(this.viewModel, accepted, rejected, retryable, 1)));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
