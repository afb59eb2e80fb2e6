/*
 * Resumption state for FaceVerificationViewModel.saveCrucialAgreements: invokeSuspend keeps the
 * resumed value in result and calls that method again with this object.
 */
package agreement;

import com.galvara.core.model.tnc.CrucialAgreementsUrl;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CrucialAgreementsContinuation extends ContinuationImpl {
    public CrucialAgreementsUrl agreementsUrl;
    public Object result;
    public int state;
    public final FaceVerificationViewModel this$0;

    public CrucialAgreementsContinuation(FaceVerificationViewModel privacyPdpas, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = privacyPdpas;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        this.result = p1;
        // Marks the call as resumed so the suspend function reuses this continuation
        this.state |= Integer.MIN_VALUE;
        // Resumption passes null as the first argument; agreementsUrl is a field here, so that
        // value comes from this continuation, not the argument.
        return this.this$0.saveCrucialAgreements(null, this);
    }
}
