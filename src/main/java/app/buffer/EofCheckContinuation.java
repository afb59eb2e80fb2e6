/*
 * Stores the codec buffer and step label of a suspended ChannelCopyOps.checkEof call so that call
 * can continue later.
 */
package app.buffer;

import app.codec.CodecBuffer;

import java.io.EOFException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EofCheckContinuation extends ContinuationImpl {

    public int label;
    public CodecBuffer source;
    public Object result;

    public EofCheckContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) throws EOFException {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ChannelCopyOps.checkEof(null, this);
    }

}
