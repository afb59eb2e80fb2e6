/*
 * Suspension frame for NotificationRepository.getLegacyReminderList. Resuming records the value
 * and re-enters that method with the frame.
 */
package app.notification;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public LegacyReminderListMapper reminderListMapper;
    public Object result;
    public int signBit;
    public final NotificationRepository owner;

    public FetchContinuation(NotificationRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set by OR, so any lower bits already stored in signBit are kept.
        this.signBit |= Integer.MIN_VALUE;
        return this.owner.getLegacyReminderList(this);
    }
}
