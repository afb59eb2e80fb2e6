/*
 * Turns each Result of an email send into updates of a PreConsultationViewModel's SendEmailState
 * flow. Progress is ignored. Success clears isSending and sends EmailSent for the email given at
 * construction. An error clears isSending and, depending on the exception type, sends
 * GenericErrorEvent or records AddressRejected or Other as the state's error. Every state change
 * goes through a compareAndSet retry loop on uiState.
 */
package activity.detail.ui;

import com.galvara.core.model.Result;

import kotlin.NoWhenBranchMatchedException;
import activities.AddressRejectedException;
import activities.InvalidEmailException;
import activities.LimitReachedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ResultStateCollector implements FlowCollector {
    public final PreConsultationViewModel viewModel;
    public final String email;

    public ResultStateCollector(PreConsultationViewModel preConsultationViewModel, String email) {
        this.viewModel = preConsultationViewModel;
        this.email = email;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Result result = (Result) value;
        // Progress returns before any state change, so isSending keeps its current value.
        if (result instanceof Result.Progress) {
            return Unit.INSTANCE;
        }
        PreConsultationViewModel preConsultationViewModel = this.viewModel;
        if (result instanceof Result.Success) {
            MutableStateFlow<SendEmailState> uiState = preConsultationViewModel.uiState;
            while (true) {
                SendEmailState current = uiState.getValue();
                // Keeps the email and the error and sets only isSending to false.
                if (uiState.compareAndSet(current, new SendEmailState(current.getEmail(), false, current.getError()))) {
                    break;
                }
            }
            // EmailSent carries the email passed to this collector, not the email held in the
            // state.
            preConsultationViewModel.sendEvent(new EmailSent(this.email));
        } else if (result instanceof Result.Error) {
            Exception exception = ((Result.Error) result).getException();
            preConsultationViewModel.getClass();
            // A reached limit leaves the previous error in place and reports the problem through a
            // one-off GenericErrorEvent instead.
            if (exception instanceof LimitReachedException) {
                MutableStateFlow<SendEmailState> uiState = preConsultationViewModel.uiState;
                while (true) {
                    SendEmailState current = uiState.getValue();
                    if (uiState.compareAndSet(current, new SendEmailState(current.getEmail(), false, current.getError()))) {
                        break;
                    }
                }
                preConsultationViewModel.sendEvent(GenericErrorEvent.INSTANCE);
            } else if ((exception instanceof AddressRejectedException) || (exception instanceof InvalidEmailException)) {
                MutableStateFlow<SendEmailState> uiState = preConsultationViewModel.uiState;
                while (true) {
                    SendEmailState current = uiState.getValue();
                    if (uiState.compareAndSet(current, new SendEmailState(current.getEmail(), false, OrderErrorReason.AddressRejected))) {
                        break;
                    }
                }
            } else {
                MutableStateFlow<SendEmailState> uiState = preConsultationViewModel.uiState;
                while (true) {
                    SendEmailState current = uiState.getValue();
                    if (uiState.compareAndSet(current, new SendEmailState(current.getEmail(), false, OrderErrorReason.Other))) {
                        break;
                    }
                }
            }
        } else {
            // Reached only by a Result that is neither Progress, Success nor Error.
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
