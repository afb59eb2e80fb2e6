/*
 * Collects Result values carrying a UserIdentity and hands the outcome to two callbacks given at
 * construction. Success ends loading, registers the identity with the analytics tracker, and
 * passes the account id to the one-argument callback. Failure ends loading and calls the
 * no-argument callback. Progress values trigger nothing.
 */
package app.auth2;

import com.galvara.core.model.Result;
import com.galvara.core.model.auth.UserIdentity;

import kotlin.Unit;
import app.coroutines2.BaseViewModel;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UserIdentityResultCollector implements FlowCollector {
    public final RegisterViewModel viewModel;
    public final Function1 onSuccess;
    public final Function0 onFailure;

    public UserIdentityResultCollector(RegisterViewModel registerViewModel, Function1 singleArgCallback, Function0 noArgCallback) {
        this.viewModel = registerViewModel;
        this.onSuccess = singleArgCallback;
        this.onFailure = noArgCallback;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Result result = (Result) value;
        boolean isSuccess = result.isSuccess();
        BaseViewModel baseViewModel = this.viewModel;
        if (isSuccess) {
            UserIdentity data = (UserIdentity) ((Result.Success) result).getData();
            baseViewModel.emitLoadingEnded();
            // setUserIdentity runs before onSuccess, so anything the callback logs happens after
            // the identity is set.
            baseViewModel.getAnalyticsTracker().setUserIdentity(data);
            int accountId = data.getAccountId();
            Integer valueOf = Integer.valueOf(accountId);
            this.onSuccess.invoke(valueOf);
        }
        if (result.isFailure()) {
            ((Result.Error) result).getException();
            baseViewModel.emitLoadingEnded();
            this.onFailure.invoke();
        }
        return Unit.INSTANCE;
    }
}
