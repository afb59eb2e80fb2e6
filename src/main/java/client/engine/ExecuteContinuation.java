/*
 * Saves state for a suspended execute call; invokeSuspend records the resumed value, sets label's
 * top bit and passes itself back to N2.c_2.a with null arguments.
 */
package client.engine;

public final class ExecuteContinuation extends A8.c_2 {
    public HttpClientEngine L$0;
    public V7.d L$1;
    public Object result;
    public int label;

    public ExecuteContinuation(y8.e_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return N2.c_2.a(null, null, this);
    }
}
