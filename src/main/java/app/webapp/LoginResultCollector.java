package app.webapp;

import com.galvara.core.model.Result;
import com.galvara.core.model.common.AppMessage;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class LoginResultCollector implements FlowCollector {

    public final RefreshTokenViewModel viewModel;

    public LoginResultCollector(RefreshTokenViewModel refreshtokenviewmodel) {
        viewModel = refreshtokenviewmodel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        obj = (Result) obj;
        Result.Progress progress = Result.Progress.INSTANCE;
        if (((Result) obj).isSuccess()) {
            // Success data must be a String, or the cast throws.
            Object obj1 = (String) ((Result.Success) obj).getData();
            viewModel.hideLoading();
            viewModel.dispatchAction(new RefreshTokenAction(((String) (obj1))));
        }
        // Every failure is shown as SessionExpired, whatever its exception, after loading is
        // hidden.
        if (((Result) obj).isFailure()) {
            ((Result.Error) obj).getException();
            viewModel.hideLoading();
            obj = AppMessage.SessionExpired.INSTANCE;
            viewModel.getAppMessageQueue().sendMessage(((AppMessage) (obj)));
        }
        return Unit.INSTANCE;
    }
}
