/*
 * Copies the trimmed email of each successful UserProfileUi result into a
 * PreConsultationViewModel's SendEmailState. It skips the copy while the view model is loading and
 * ignores results that are not successes.
 */
package activity.detail.ui;

import com.galvara.core.model.Result;
import com.galvara.core.model.auth.UserProfileUi;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class UserProfileCollector implements FlowCollector {
    public final PreConsultationViewModel viewModel;

    public UserProfileCollector(PreConsultationViewModel preConsultationViewModel) {
        this.viewModel = preConsultationViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Result result = (Result) value;
        if (result instanceof Result.Success) {
            PreConsultationViewModel preConsultationViewModel = this.viewModel;
            // While isLoading is true, a loaded profile is dropped and the email in the state
            // stays as it was.
            if (!preConsultationViewModel.isLoading) {
                while (true) {
                    MutableStateFlow<SendEmailState> uiState = preConsultationViewModel.uiState;
                    SendEmailState current = uiState.getValue();
                    SendEmailState sendEmailState = current;
                    String email = ((UserProfileUi) ((Result.Success) result).getData()).getEmail();
                    // A null email becomes an empty string before it is trimmed.
                    if (email == null) {
                        email = "";
                    }
                    // Keeps isSending and the error from the current state and replaces only the
                    // email.
                    if (uiState.compareAndSet(current, new SendEmailState(kotlin.text.StringsKt.trim((CharSequence) email).toString(), sendEmailState.isSending(), sendEmailState.getError()))) {
                        break;
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
