/*
 * Defers an Activity-bound AktivoManagerController step until a Completable is subscribed. It
 * stores the controller, the activity and a selector. On each subscription it passes all three and
 * the emitter to one of two static controller methods, and that method signals completion or
 * error.
 */
package com.dravatro.aktivocore.controllers;

import android.app.Activity;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

/**
 * Subscriber for activity-driven completions. {@code selector == 0} routes to
 * {@link AktivoManagerController#disconnectGoogleFitEmitter}; other values
 * route to {@link AktivoManagerController#authenticateUserEmitter}.
 */
public final class ActivityCompletionSubscriber implements CompletableOnSubscribe {
    public final AktivoManagerController controller;
    public final Activity activity;
    public final int selector;

    public ActivityCompletionSubscriber(final AktivoManagerController controller, final Activity activity, final int selector) {
        this.selector = selector;
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public final void subscribe(CompletableEmitter emitter) {
        // Only 0 is special; every other value, negatives included, takes the authentication path.
        switch (this.selector) {
            case 0:
                AktivoManagerController.disconnectGoogleFitEmitter(this.controller, this.activity, emitter);
                break;
            default:
                AktivoManagerController.authenticateUserEmitter(this.controller, this.activity, emitter);
                break;
        }
    }
}
