/*
 * For each successful Result from a flow, passes the UserIdentity to the
 * ConsultationLaunchViewModel's userAnalytics.identify and then to its analytics tracker's
 * setUser. Failures and other results change nothing, and emit always returns Unit.
 */
package activity.detail.ui;

import com.galvara.core.model.Result;
import com.galvara.core.model.auth.UserIdentity;

import app.analytics6.AnalyticsTracker2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class UserIdentityCollector implements FlowCollector {
    public final ConsultationLaunchViewModel this$0;

    public UserIdentityCollector(ConsultationLaunchViewModel consultationLaunchViewModel) {
        this.this$0 = consultationLaunchViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Result result = (Result) value;
        Result.Progress progress = Result.Progress.INSTANCE;
        if (result.isSuccess()) {
            // The cast requires a successful result to be a Result.Success carrying a
            // UserIdentity.
            UserIdentity userIdentity = (UserIdentity) ((Result.Success) result).getData();
            ConsultationLaunchViewModel consultationLaunchViewModel = this.this$0;
            consultationLaunchViewModel.userAnalytics.identify(userIdentity);
            ((AnalyticsTracker2) consultationLaunchViewModel.getAnalyticsTracker()).setUser(userIdentity);
        }
        if (result.isFailure()) {
            ((Result.Error) result).getException();
        }
        return Unit.INSTANCE;
    }
}
