package agreement;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state for AgreementsRepositoryImpl.getAgreementsByUser. It keeps an intermediate
 * value and the last result across suspension points.
 */
public final class AgreementsByUserContinuation extends ContinuationImpl {
    public Object value;
    public Object result;
    public int state;
    public final AgreementsRepositoryImpl this$0;

    public AgreementsByUserContinuation(AgreementsRepositoryImpl agreementsRepositoryImpl, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = agreementsRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the resumed value here before getAgreementsByUser runs again with this object.
        this.result = result;
        // Marks the call as resumed so the suspend function reuses this continuation
        this.state |= Integer.MIN_VALUE;
        return this.this$0.getAgreementsByUser(this);
    }
}
