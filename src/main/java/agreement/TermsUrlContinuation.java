package agreement;

import com.galvara.core.model.tnc.TermAndConditionUrl;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumption state for FacebookLoginHelper.loadUrl: invokeSuspend keeps the resumed value in
 * result and calls loadUrl again with this object, which also carries termsUrl and state between
 * its steps.
 */
public final class TermsUrlContinuation extends ContinuationImpl {
    public TermAndConditionUrl termsUrl;
    public Object result;
    public int state;
    public final FacebookLoginHelper this$0;

    public TermsUrlContinuation(FacebookLoginHelper Tncs, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = Tncs;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        this.result = p1;
        // Marks the call as resumed so the suspend function reuses this continuation
        this.state |= Integer.MIN_VALUE;
        return this.this$0.loadUrl(this);
    }
}
