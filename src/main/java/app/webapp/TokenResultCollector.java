/*
 * Handles each Result for UserSessionViewModel. On success it hides loading and dispatches a
 * RefreshTokenCallback with the String token; on failure it hides loading and queues
 * AppMessage.SessionExpired on the app message queue.
 */
package app.webapp;

import com.galvara.core.model.Result;
import com.galvara.core.model.common.AppMessage;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class TokenResultCollector implements FlowCollector {

    public final UserSessionViewModel viewModel;

    public TokenResultCollector(UserSessionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        value = (Result) value;
        Result.Progress progress = Result.Progress.INSTANCE;
        if (((Result) value).isSuccess()) {
            // A Success whose data is not a String fails this cast.
            Object token = (String) ((Result.Success) value).getData();
            viewModel.hideLoading();
            viewModel.dispatchAction(new RefreshTokenCallback((String) token));
        }
        if (((Result) value).isFailure()) {
            ((Result.Error) value).getException();
            // Loading is hidden before the message is queued, as on the success path.
            viewModel.hideLoading();
            value = AppMessage.SessionExpired.INSTANCE;
            viewModel.getAppMessageQueue().sendMessage((AppMessage) value);
        }
        return Unit.INSTANCE;
    }
}
