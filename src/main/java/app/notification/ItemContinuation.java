/*
 * Suspension frame for NotificationRepository.getReminders. On resume it saves the value and calls
 * getReminders again with itself.
 */
package app.notification;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ItemContinuation extends ContinuationImpl {
    public GetRemindersResponseHandler remindersHandler;
    public Object result;
    public int signBit;
    public final NotificationRepository owner;

    public ItemContinuation(NotificationRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.signBit |= Integer.MIN_VALUE;
        // Re-entry passes null as the first argument and this frame, with its stored result and
        // flagged signBit, as the second.
        return this.owner.getReminders(null, this);
    }
}
