package com.dravatro.aktivocore.controllers;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Function;

/**
 * Error mapper and Single body for a {@link FitManagerController}. Both forward to the
 * matching static method with {@link #controller }.
 */
public final class FitStatsErrorSubscriber implements Function, SingleOnSubscribe {
    public final FitManagerController controller;

    public FitStatsErrorSubscriber(final FitManagerController controller) {
        this.controller = controller;
    }

    /**
     * The input must be a Throwable, or the cast throws ClassCastException before the controller
     * sees it.
     */
    @Override
    public Object apply(final Object error) {
        return FitManagerController.handleError(this.controller, (Throwable) error);
    }

    /**
     * There is no selector here, so this body always uses the same controller as apply.
     */
    @Override
    public void subscribe(final SingleEmitter emitter) {
        FitManagerController.emitResult(this.controller, emitter);
    }
}
