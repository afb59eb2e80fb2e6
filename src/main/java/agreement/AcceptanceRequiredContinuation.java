/*
 * Resumption state for AgreementsRepositoryImpl.checkRequiredAgreements, which is called again
 * with this object each time the work it awaits finishes. This class only fills result; value,
 * acceptanceException and state are left for that method to read and write across its steps.
 */
package agreement;

import com.galvara.core.model.tnc.exception.AgreementException;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AcceptanceRequiredContinuation extends ContinuationImpl {
    public Object value;
    public AgreementException.NewAcceptanceRequiredException acceptanceException;
    public Object result;
    public int state;
    public final AgreementsRepositoryImpl owner;

    public AcceptanceRequiredContinuation(AgreementsRepositoryImpl owner, ContinuationImpl $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Whatever the resumed step produced lands in result before checkRequiredAgreements runs
        // again, so the method reads it from this object rather than from an argument.
        this.result = result;
        // Marks the call as resumed so the suspend function reuses this continuation
        this.state |= Integer.MIN_VALUE;
        return this.owner.checkRequiredAgreements(this);
    }
}
