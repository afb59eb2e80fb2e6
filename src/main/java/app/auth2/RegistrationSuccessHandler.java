/*
 * Takes the account id of a newly registered user and logs a successful-registration analytics
 * event for it. It then posts a toast signal on the register view model. The action value picks
 * the method recorded: 0 records phone number, and any other value records Facebook.
 */
package app.auth2;

import com.galvara.core.model.analytics.SuccessfulRegistrationEvent;

import app.analytics.AnalyticsTracker;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RegistrationSuccessHandler implements Function1 {
    public final int action;
    public final RegisterViewModel viewModel;

    public RegistrationSuccessHandler(RegisterViewModel registerViewModel, int action) {
        this.action = action;
        this.viewModel = registerViewModel;
    }

    @Override
    public final Object invoke(Object value) {
        // The argument must be a boxed Integer. Any other type fails the cast with a
        // ClassCastException.
        int accountId = ((Integer) value).intValue();
        switch (this.action) {
            case 0:
                SuccessfulRegistrationEvent successfulRegistrationEvent = new SuccessfulRegistrationEvent(new SuccessfulRegistrationEvent.Parameter(SuccessfulRegistrationEvent.Method.PHONE_NUMBER, accountId));
                AnalyticsTracker analyticsTracker2 = this.viewModel.getAnalyticsTracker();
                analyticsTracker2.getClass();
                // The tracker gets the event name and the parameter converted to a Bundle, and the
                // account id travels inside that parameter. For example, action 0 with account 42
                // logs PHONE_NUMBER with 42.
                analyticsTracker2.logEvent(successfulRegistrationEvent.getName(), successfulRegistrationEvent.getParameter().toBundle());
                Unit unit = Unit.INSTANCE;
                this.viewModel.toastEvent.postValue(unit);
                return unit;
            default:
                // Every non-zero action, negatives included, records FACEBOOK as the method.
                SuccessfulRegistrationEvent successfulRegistrationEvent2 = new SuccessfulRegistrationEvent(new SuccessfulRegistrationEvent.Parameter(SuccessfulRegistrationEvent.Method.FACEBOOK, accountId));
                AnalyticsTracker analyticsTracker22 = this.viewModel.getAnalyticsTracker();
                analyticsTracker22.getClass();
                analyticsTracker22.logEvent(successfulRegistrationEvent2.getName(), successfulRegistrationEvent2.getParameter().toBundle());
                Unit unit2 = Unit.INSTANCE;
                this.viewModel.toastEvent.postValue(unit2);
                return unit2;
        }
    }
}
