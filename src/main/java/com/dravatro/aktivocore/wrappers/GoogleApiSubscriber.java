/*
 * Turns a choice between two disconnect routines into a Completable source. On subscribe it hands
 * the stored wrapper, the activity and the subscriber's emitter to a static routine of
 * GoogleApiWrapper, which then signals completion or error.
 */
package com.dravatro.aktivocore.wrappers;

import android.app.Activity;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

/**
 * Runs one of the wrapper's disconnect actions, picked by {@code selector}, when subscribed.
 */
public final class GoogleApiSubscriber implements CompletableOnSubscribe {

    public final GoogleApiWrapper wrapper;
    public final Activity activity;
    public final int selector;

    public GoogleApiSubscriber(GoogleApiWrapper wrapper, Activity activity, int selector) {
        this.wrapper = wrapper;
        this.activity = activity;
        this.selector = selector;
    }

    @Override
    public final void subscribe(CompletableEmitter completableEmitter) {
        // Only 0 selects the account routine; every other value means Google Fit.
        if (selector == 0) {
            GoogleApiWrapper.runDisconnectGoogleAccount(wrapper, activity, completableEmitter);
        } else {
            GoogleApiWrapper.runDisconnectGoogleFit(wrapper, activity, completableEmitter);
        }
    }
}
