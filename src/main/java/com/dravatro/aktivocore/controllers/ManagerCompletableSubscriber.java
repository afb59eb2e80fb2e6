/*
 * Subscribing runs one of two static controller methods with the stored controller and the
 * emitter. Kind 0 calls emitInvalidUserErrorForLocalUser, and any other kind, not only 1, calls
 * clearDataEmitter. The called method is left to complete or fail the emitter.
 */
package com.dravatro.aktivocore.controllers;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

// Dispatches a Completable subscription to one of two controller actions, chosen by kind
public final class ManagerCompletableSubscriber implements CompletableOnSubscribe {
    public final int kind;
    public final AktivoManagerController controller;

    public ManagerCompletableSubscriber(AktivoManagerController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void subscribe(CompletableEmitter emitter) {
        switch (kind) {
            case 0:
                AktivoManagerController.emitInvalidUserErrorForLocalUser(controller, emitter);
                break;
            default:
                AktivoManagerController.clearDataEmitter(controller, emitter);
                break;
        }
    }
}
