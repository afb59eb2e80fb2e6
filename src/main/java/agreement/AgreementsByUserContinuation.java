/*
 * Resumption state for AgreementsRepositoryImpl.getAgreementsByUser: invokeSuspend keeps the
 * resumed value in result and re-enters that method with this object, which carries value and
 * state between its steps.
 */
package agreement;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AgreementsByUserContinuation extends ContinuationImpl {
    public Object value;
    public Object result;
    public int state;
    public final AgreementsRepositoryImpl owner;

    public AgreementsByUserContinuation(AgreementsRepositoryImpl owner, ContinuationImpl $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as resumed so the suspend function reuses this continuation
        this.state |= Integer.MIN_VALUE;
        return this.owner.getAgreementsByUser(this);
    }
}
