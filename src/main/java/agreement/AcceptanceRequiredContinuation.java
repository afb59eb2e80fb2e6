package agreement;

import com.galvara.core.model.tnc.exception.AgreementException;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state for AgreementsRepositoryImpl.checkRequiredAgreements. It keeps an intermediate
 * value, the NewAcceptanceRequiredException and the last result across suspension points.
 */
public final class AcceptanceRequiredContinuation extends ContinuationImpl {
    public Object value;
    public AgreementException.NewAcceptanceRequiredException acceptanceException;
    public Object result;
    public int state;
    public final AgreementsRepositoryImpl this$0;

    public AcceptanceRequiredContinuation(AgreementsRepositoryImpl agreementsRepositoryImpl, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = agreementsRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the resumed value before checkRequiredAgreements is re-entered with this object.
        this.result = result;
        // Marks the call as resumed so the suspend function reuses this continuation
        this.state |= Integer.MIN_VALUE;
        return this.this$0.checkRequiredAgreements(this);
    }
}
