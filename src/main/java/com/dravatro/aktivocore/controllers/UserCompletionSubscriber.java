/*
 * Defers emission of an invalid-user error for a given User until a Completable is subscribed; the
 * selector picks which of two AktivoManagerController emitters receives the user and the emitter.
 */
package com.dravatro.aktivocore.controllers;

import com.dravatro.aktivocore.data.models.User;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

/**
 * Subscriber for user completions. {@code selector == 0} invokes
 * {@link AktivoManagerController#emitInvalidUserErrorForUser }; other values
 * invoke {@link AktivoManagerController#emitInvalidUserErrorForUserTwo }.
 */
public final class UserCompletionSubscriber implements CompletableOnSubscribe {
    /**
     * Handed on as given, null included, with no check in this class.
     */
    public final User user;
    public final int selector;

    public UserCompletionSubscriber(final User user, final int selector) {
        this.selector = selector;
        this.user = user;
    }

    @Override
    public final void subscribe(CompletableEmitter emitter) {
        // Any selector but 0, negatives included, takes the second emitter.
        switch (this.selector) {
            case 0:
                AktivoManagerController.emitInvalidUserErrorForUser(this.user, emitter);
                break;
            default:
                AktivoManagerController.emitInvalidUserErrorForUserTwo(this.user, emitter);
                break;
        }
    }
}
