/*
 * Resumption state for GetTermAndConditionUseCase.saveCrucialAgreements: invokeSuspend keeps the
 * resumed value in result and calls that method again with this object.
 */
package agreement;

import com.galvara.core.model.tnc.CrucialAgreementsUrl;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CrucialAgreementsRetryContinuation extends ContinuationImpl {
    public CrucialAgreementsUrl agreementsUrl;
    public Object result;
    public int state;
    public final GetTermAndConditionUseCase owner;

    public CrucialAgreementsRetryContinuation(GetTermAndConditionUseCase owner, ContinuationImpl $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as resumed so the suspend function reuses this continuation
        this.state |= Integer.MIN_VALUE;
        // Resumption passes null as the first argument; agreementsUrl is a field here, so that
        // value comes from this continuation, not the argument.
        return this.owner.saveCrucialAgreements(null, this);
    }
}
