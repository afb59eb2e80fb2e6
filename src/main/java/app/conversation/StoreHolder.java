package app.conversation;

import app.lifecycle.SingleLiveEvent;

public final class StoreHolder {
    /**
     * Each holder creates its own event, and the final field is never replaced.
     */
    public final SingleLiveEvent store = new SingleLiveEvent();
}
