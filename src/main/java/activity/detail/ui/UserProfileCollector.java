package activity.detail.ui;

import com.galvara.core.model.Result;
import com.galvara.core.model.auth.UserProfileUi;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class UserProfileCollector implements FlowCollector {
    public final PreConsultationViewModel this$0;

    public UserProfileCollector(PreConsultationViewModel preConsultationViewModel) {
        this.this$0 = preConsultationViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Result result = (Result) value;
        if (result instanceof Result.Success) {
            PreConsultationViewModel preConsultationViewModel = this.this$0;
            // While isLoading is true, the profile email is ignored and the state is left
            // untouched.
            if (!preConsultationViewModel.isLoading) {
                // Compare-and-set loop. It retries against the latest state so that a concurrent
                // update is not lost.
                while (true) {
                    MutableStateFlow<SendEmailState> mutableStateFlow = preConsultationViewModel.uiState;
                    SendEmailState value2 = mutableStateFlow.getValue();
                    SendEmailState sendEmailState = (SendEmailState) value2;
                    String email = ((UserProfileUi) ((Result.Success) result).getData()).getEmail();
                    // A null email becomes an empty string before Y9.r_2.u0 is applied.
                    if (email == null) {
                        email = "";
                    }
                    // Mask 6 (binary 110) keeps the second and third fields from the current state
                    // and replaces only the first with the email.
                    if (mutableStateFlow.compareAndSet(value2, SendEmailState.copy$default(sendEmailState, Y9.r_2.u0(email).toString(), false, null, 6))) {
                        break;
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
