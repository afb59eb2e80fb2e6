package app.coroutines2;

import I8.a_2;

import androidx.compose.animation.b_2;

/**
 * Error carrying a message, a button label resource and two callbacks. Equality and hash cover all
 * four fields.
 */
public final class DisplayRetryableOrActionError extends DisplayError {
    public final a_2 actionCallback;
    public final String message;
    public final int actionBtnTextResId;
    public final a_2 retryCallback;

    /**
     * message and both callbacks must be non-null, because equals and hashCode call methods on
     * them.
     */
    public DisplayRetryableOrActionError(String message2, int actionBtnTextResId2, a_2 actionCallback2, a_2 retryCallback2) {
        this.message = message2;
        this.actionBtnTextResId = actionBtnTextResId2;
        this.actionCallback = actionCallback2;
        this.retryCallback = retryCallback2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DisplayRetryableOrActionError) {
                DisplayRetryableOrActionError other = (DisplayRetryableOrActionError) obj;
                // Callbacks are compared with their own equals, which for types that don't
                // override it means identity.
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
        return this.retryCallback.hashCode() + ((this.actionCallback.hashCode() + b_2.c(this.actionBtnTextResId, this.message.hashCode() * 31, 31)) * 31);
    }

    @Override
    public final String toString() {
        return "DisplayRetryableOrActionError(message=" + this.message + ", actionBtnTextResId=" + this.actionBtnTextResId + ", actionCallback=" + this.actionCallback + ", retryCallback=" + this.retryCallback + ")";
    }
}
