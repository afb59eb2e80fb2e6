/*
 * Pushes a successfully loaded UserIdentity into two analytics trackers reached through a
 * NavigationViewModel. Failures and other results are ignored.
 */
package app.home2;

import com.galvara.core.model.Result;
import com.galvara.core.model.auth.UserIdentity;

import app.analytics6.AnalyticsTracker2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class UserIdentityCollector implements FlowCollector {
    public final NavigationViewModel viewModel;

    public UserIdentityCollector(NavigationViewModel navigationViewModel) {
        this.viewModel = navigationViewModel;
    }

    @Override
    public final Object emit(Object t10, Continuation continuation2) {
        Result result = (Result) t10;
        Result.Progress progress = Result.Progress.INSTANCE;
        if (result.isSuccess()) {
            UserIdentity userIdentity = (UserIdentity) ((Result.Success) result).getData();
            NavigationViewModel navigationViewModel = this.viewModel;
            // The identity goes first to the view model's tracker, then to the account repository.
            // The repository must be an AnalyticsTracker2, or the cast throws ClassCastException.
            navigationViewModel.analyticsTracker.setUserIdentity(userIdentity);
            ((AnalyticsTracker2) navigationViewModel.getAccountRepository()).setUserIdentity(userIdentity);
        }
        // A failure leaves both trackers holding whatever identity they had before.
        if (result.isFailure()) {
            ((Result.Error) result).getException();
        }
        return Unit.INSTANCE;
    }
}
