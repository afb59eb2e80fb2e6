/*
 * Collects Result values from a flow on behalf of ResetPinViewModel. A success ends loading,
 * stores the returned UserIdentity in the account repository, logs a user-login analytics event
 * and posts Unit to pinVerified. A failure ends loading and posts Unit to pinVerified as well, so
 * observers of pinVerified fire for both outcomes. A progress result changes nothing here, and
 * emit always returns Unit.
 */
package app.auth2;

import app.analytics.AnalyticsTracker;
import com.galvara.core.model.Result;
import com.galvara.core.model.analytics.UserLoginEvent;
import com.galvara.core.model.auth.UserIdentity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class LoginSuccessEmitter implements FlowCollector {
    public final ResetPinViewModel viewModel;

    public LoginSuccessEmitter(ResetPinViewModel resetPinViewModel) {
        this.viewModel = resetPinViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation $completion) {
        Result it = (Result) value;
        if (it.isSuccess()) {
            UserIdentity data = (UserIdentity) ((Result.Success) it).getData();
            this.viewModel.emitLoadingEnded();
            this.viewModel.getAccountRepository().setUserIdentity(data);
            // The account repository object is used directly as the analytics tracker, so the
            // event is logged through the same object that just received the identity.
            AnalyticsTracker tracker = this.viewModel.getAccountRepository();
            // The login event is built from an empty Parameter; its name and parameter bundle are
            // what reach logEvent.
            UserLoginEvent.Parameter parameter = new UserLoginEvent.Parameter();
            UserLoginEvent event = new UserLoginEvent(parameter);
            tracker.logEvent(event.getName(), event.getParameter().toBundle());
            this.viewModel.getPinVerified().postValue(Unit.INSTANCE);
        }
        if (it.isFailure()) {
            ((Result.Error) it).getException();
            this.viewModel.emitLoadingEnded();
            this.viewModel.getPinVerified().postValue(Unit.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
