/*
 * Suspension frame for NotificationRepository.setUpToken. It stores the value it is resumed with
 * and hands itself back to the repository.
 */
package app.notification;

import app.notification.setup.SetUpTokenResultMapper;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CursorResultContinuation extends ContinuationImpl {
    public SetUpTokenResultMapper tokenMapper;
    public Object result;
    public int signBit;
    public final NotificationRepository owner;

    public CursorResultContinuation(NotificationRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the frame through its sign bit without touching the lower bits, then re-enters
        // setUpToken with a null first argument and this frame.
        this.signBit |= Integer.MIN_VALUE;
        return this.owner.setUpToken(null, this);
    }
}
