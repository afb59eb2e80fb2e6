package app.webapp;

import com.galvara.core.model.Result;
import com.galvara.core.model.common.AppMessage;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class TokenResultCollector implements FlowCollector {

    public final UserSessionViewModel viewModel$1;

    public TokenResultCollector(UserSessionViewModel usersessionviewmodel) {
        viewModel$1 = usersessionviewmodel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        obj = (Result) obj;
        Result.Progress progress = Result.Progress.INSTANCE;
        // Success data must be a String, or the cast throws. The token goes out as a
        // RefreshTokenCallback.
        if (((Result) obj).isSuccess()) {
            Object obj1 = (String) ((Result.Success) obj).getData();
            viewModel$1.hideLoading();
            viewModel$1.dispatchAction(new RefreshTokenCallback(((String) (obj1))));
        }
        // Any failure is shown as SessionExpired, whatever its exception, after loading is hidden.
        if (((Result) obj).isFailure()) {
            ((Result.Error) obj).getException();
            viewModel$1.hideLoading();
            obj = AppMessage.SessionExpired.INSTANCE;
            viewModel$1.getAppMessageQueue().sendMessage(((AppMessage) (obj)));
        }
        return Unit.INSTANCE;
    }
}
