/*
 * Suspension frame for NotificationRepository.getFirebaseData, holding the repository and the last
 * value it was resumed with.
 */
package app.notification;

import app.notification.setup.SetUpTokenResultMapper;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CursorContinuation extends ContinuationImpl {
    public SetUpTokenResultMapper tokenMapper;
    public Object result;
    public int signBit;
    public final NotificationRepository owner;

    public CursorContinuation(NotificationRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE flags the frame and keeps its lower bits. getFirebaseData is
        // then re-entered with this frame as its only argument.
        this.signBit |= Integer.MIN_VALUE;
        return this.owner.getFirebaseData(this);
    }
}
