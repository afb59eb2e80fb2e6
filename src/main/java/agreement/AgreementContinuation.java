/*
 * Resumption state for AgreementsRepositoryImpl.getLegacyConsent: invokeSuspend keeps the resumed
 * value in result and calls that method again with this object.
 */
package agreement;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AgreementContinuation extends ContinuationImpl {
    public GetLegacyConsentResponseHandler params;
    public Object result;
    public int state;
    public final AgreementsRepositoryImpl owner;

    public AgreementContinuation(AgreementsRepositoryImpl owner, ContinuationImpl $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as resumed so the suspend function reuses this continuation
        this.state |= Integer.MIN_VALUE;
        // The first argument is null on resumption, so any call data it needs, such as params,
        // travels in this continuation instead.
        return this.owner.getLegacyConsent(null, this);
    }
}
