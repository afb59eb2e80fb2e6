/*
 * Value object for an error to display: a message, a button label resource id, and two callbacks,
 * one for the action button and one for retry. equals, hashCode and toString all cover the same
 * four fields in the same order, so two instances are equal only when all four match.
 */
package app.coroutines2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DisplayRetryableOrActionError extends DisplayError {
    public final Function0<Unit> actionCallback;
    public final String message;
    public final int actionBtnTextResId;
    public final Function0<Unit> retryCallback;

    /**
     * No null checks are made. A null message or callback makes equals or hashCode throw
     * NullPointerException.
     */
    public DisplayRetryableOrActionError(String message, int actionBtnTextResId, Function0<Unit> actionCallback, Function0<Unit> retryCallback) {
        this.message = message;
        this.actionBtnTextResId = actionBtnTextResId;
        this.actionCallback = actionCallback;
        this.retryCallback = retryCallback;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DisplayRetryableOrActionError) {
                DisplayRetryableOrActionError other = (DisplayRetryableOrActionError) obj;
                // Callbacks are compared with their own equals. Lambda objects that don't override
                // it match only by identity, so two errors built with separate lambda instances
                // are unequal.
                if (this.message.equals(other.message) && this.actionBtnTextResId == other.actionBtnTextResId && this.actionCallback.equals(other.actionCallback) && this.retryCallback.equals(other.retryCallback)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines in field order with multiplier 31. For example, message hash 1, resource id 2
        // and callback hashes 0 give ((1·31+2)·31+0)·31+0 = 31713.
        return this.retryCallback.hashCode() + ((this.actionCallback.hashCode() + ((Integer.hashCode(this.actionBtnTextResId) + this.message.hashCode() * 31) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "DisplayRetryableOrActionError(message=" + this.message + ", actionBtnTextResId=" + this.actionBtnTextResId + ", actionCallback=" + this.actionCallback + ", retryCallback=" + this.retryCallback + ")";
    }
}
