/*
 * Holds a single SingleLiveEvent of untyped values, created with the holder.
 */
package app.conversation;

import livedata.SingleLiveEvent;

public final class StoreHolder {
    public final SingleLiveEvent<Object> store = new SingleLiveEvent<>();
}
