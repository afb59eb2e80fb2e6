/*
 * Routes a failed recording task to one of two static handlers on LocalRecordingClientWrapperImpl,
 * passing along the stored instance and the exception.
 */
package com.dravatro.aktivocore.wrappers;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Forwards a recording task failure to the handler picked by {@code selector}.
 */
public final class RecordingFailureListener implements OnFailureListener {

    public final int selector;
    public final LocalRecordingClientWrapperImpl impl;

    public RecordingFailureListener(LocalRecordingClientWrapperImpl impl, int selector) {
        this.selector = selector;
        this.impl = impl;
    }

    @Override
    public final void onFailure(Exception e) {
        // 0 selects the unsubscribe handler; any other selector falls through to subscribe.
        if (selector == 0) {
            LocalRecordingClientWrapperImpl.handleUnsubscribeFailure(impl, e);
        } else {
            LocalRecordingClientWrapperImpl.handleSubscribeFailure(impl, e);
        }
    }
}
