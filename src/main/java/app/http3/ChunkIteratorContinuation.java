/*
 * Resume frame for PluginSupport.chunkBody, which keeps the builder and iterator it was using
 * across suspensions.
 */
package app.http3;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChunkIteratorContinuation extends ContinuationImpl {
    public X7.b_2 builder;
    public Iterator iterator;
    public int label;
    public Object result;

    public ChunkIteratorContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags a resume, so chunkBody continues from the saved label with
        // this frame.
        this.label |= Integer.MIN_VALUE;
        return PluginSupport.chunkBody(null, null, this);
    }
}
