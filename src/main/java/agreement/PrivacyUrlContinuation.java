package agreement;

import com.galvara.core.model.tnc.PrivacyPolicyUrl;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumption state for FaceVerificationViewModel.loadUrl: invokeSuspend keeps the resumed value in
 * result and calls loadUrl again with this object, which also carries privacyUrl and state between
 * its steps.
 */
public final class PrivacyUrlContinuation extends ContinuationImpl {
    public PrivacyPolicyUrl privacyUrl;
    public Object result;
    public int state;
    public final FaceVerificationViewModel this$0;

    public PrivacyUrlContinuation(FaceVerificationViewModel privacyPdpas, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = privacyPdpas;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        this.result = p1;
        // Marks the call as resumed so the suspend function reuses this continuation
        this.state |= Integer.MIN_VALUE;
        return this.this$0.loadUrl(this);
    }
}
