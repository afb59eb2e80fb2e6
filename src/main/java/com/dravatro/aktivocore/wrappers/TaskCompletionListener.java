/*
 * Bridges a Play services Task back to an Rx CompletableEmitter for the Google Fit disconnect. It
 * sends success and failure each to its own static method on GoogleApiWrapper, along with the
 * stored wrapper and emitter.
 */
package com.dravatro.aktivocore.wrappers;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import io.reactivex.CompletableEmitter;

public final class TaskCompletionListener implements OnSuccessListener<Void>, OnFailureListener {

    public final GoogleApiWrapper wrapper;
    public final CompletableEmitter emitter;

    public TaskCompletionListener(GoogleApiWrapper wrapper, CompletableEmitter emitter) {
        this.wrapper = wrapper;
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(Void aVoid) {
        GoogleApiWrapper.completeOnDisconnectGoogleFit(wrapper, emitter, aVoid);
    }

    @Override
    public void onFailure(Exception e) {
        GoogleApiWrapper.handleDisconnectGoogleFitError(wrapper, emitter, e);
    }
}
