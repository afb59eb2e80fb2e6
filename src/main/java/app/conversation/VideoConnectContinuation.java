package app.conversation;

import android.app.Application;

import A8.c_2;

import com.twilio.video.Room;

public final class VideoConnectContinuation extends c_2 {
    public Application application;
    public Room.Listener listener;
    public Object result;
    public int label;
    public final VideoClient owner;

    public VideoConnectContinuation(VideoClient client, c_2 c) {
        super(c);
        owner = client;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        result = o;
        // The sign bit marks a resumed call, and the lower bits are kept.
        label |= Integer.MIN_VALUE;
        // All three arguments are null; this object carries the call.
        return owner.connect2(null, null, null, this);
    }
}
