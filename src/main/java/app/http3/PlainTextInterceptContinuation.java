/*
 * Resume frame for PlainTextInterceptor.intercept, tied at construction to the interceptor that
 * created it.
 */
package app.http3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlainTextInterceptContinuation extends ContinuationImpl {
    public Object data;
    public int label;
    public final PlainTextInterceptor interceptor;

    public PlainTextInterceptContinuation(PlainTextInterceptor plainTextInterceptor, ContinuationImpl continuation) {
        super(continuation);
        this.interceptor = plainTextInterceptor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        // The sign bit flags a resume before control goes back into that same interceptor's
        // intercept.
        this.label |= Integer.MIN_VALUE;
        return this.interceptor.intercept(null, this);
    }
}
