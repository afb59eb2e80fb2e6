/*
 * Holds the suspended state of VideoClient.connect, keeping the Application and Room.Listener
 * between suspensions. When resumed, it calls connect again with three null arguments and this
 * continuation.
 */
package app.conversation;

import android.app.Application;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.twilio.video.Room;

public final class VideoConnectContinuation extends ContinuationImpl {
    public Application application;
    public Room.Listener listener;
    public Object result;
    public int label;
    public final VideoClient owner;

    public VideoConnectContinuation(VideoClient client, kotlin.coroutines.Continuation completion) {
        super(completion);
        owner = client;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit of label is set; the lower bits are unchanged.
        label |= Integer.MIN_VALUE;
        return owner.connect(null, null, null, this);
    }
}
