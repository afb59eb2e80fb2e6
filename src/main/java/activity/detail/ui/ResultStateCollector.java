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
        // Progress results leave the state and events unchanged.
        if (result instanceof Result.Progress) {
            return Unit.INSTANCE;
        }
        PreConsultationViewModel preConsultationViewModel = this.viewModel;
        if (result instanceof Result.Success) {
            MutableStateFlow<SendEmailState> mutableStateFlow = preConsultationViewModel.uiState;
            while (true) {
                SendEmailState value2 = mutableStateFlow.getValue();
                // Keeps the email and the error and sets only isSending to false.
                if (mutableStateFlow.compareAndSet(value2, new SendEmailState(value2.getEmail(), false, value2.getError()))) {
                    break;
                }
            }
            // The event is sent after the state update. trySend never suspends and fails rather
            // than waits if the channel cannot accept the event.
            preConsultationViewModel.sendEvent(new EmailSent(this.email));
        } else if (result instanceof Result.Error) {
            Exception exception = ((Result.Error) result).getException();
            preConsultationViewModel.getClass();
            // When the limit is reached, the second field is cleared as on success, but
            // GenericErrorEvent is emitted and no reason is set.
            if (exception instanceof LimitReachedException) {
                MutableStateFlow<SendEmailState> mutableStateFlow2 = preConsultationViewModel.uiState;
                while (true) {
                    SendEmailState value3 = mutableStateFlow2.getValue();
                    if (mutableStateFlow2.compareAndSet(value3, new SendEmailState(value3.getEmail(), false, value3.getError()))) {
                        break;
                    }
                }
                preConsultationViewModel.sendEvent(GenericErrorEvent.INSTANCE);
            } else if ((exception instanceof AddressRejectedException) || (exception instanceof InvalidEmailException)) {
                MutableStateFlow<SendEmailState> mutableStateFlow3 = preConsultationViewModel.uiState;
                while (true) {
                    SendEmailState value4 = mutableStateFlow3.getValue();
                    if (mutableStateFlow3.compareAndSet(value4, new SendEmailState(value4.getEmail(), false, OrderErrorReason.AddressRejected))) {
                        break;
                    }
                }
            } else {
                // Any other exception becomes OrderErrorReason.Other, with the second field set to
                // false.
                MutableStateFlow<SendEmailState> mutableStateFlow4 = preConsultationViewModel.uiState;
                while (true) {
                    SendEmailState value5 = mutableStateFlow4.getValue();
                    if (mutableStateFlow4.compareAndSet(value5, new SendEmailState(value5.getEmail(), false, OrderErrorReason.Other))) {
                        break;
                    }
                }
            }
        } else {
            // Only Progress, Success and Error are handled. Any other Result subtype throws here.
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
