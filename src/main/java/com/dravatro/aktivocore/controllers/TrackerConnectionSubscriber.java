/*
 * Defers creation of a fitness-tracker connection until a Single is subscribed. The selector picks
 * which ConnectedTrackersController creation body runs, and that body gets the controller, the
 * emitter and the platform and emits success or error.
 */
package com.dravatro.aktivocore.controllers;

import com.dravatro.aktivocore.data.models.fitnesstrackers.FitnessTracker;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Single subscriber for tracker connections. {@code selector} picks which
 * {@link com.dravatro.aktivocore.controllers.ConnectedTrackersController} static
 * body runs with the controller, the emitter and the platform.
 */
public final class TrackerConnectionSubscriber implements SingleOnSubscribe {
    public final ConnectedTrackersController controller;
    /**
     * Passed unchanged to every branch; the selector, not the platform value, decides which body
     * runs.
     */
    public final FitnessTracker.Platform platform;
    public final int selector;

    public TrackerConnectionSubscriber(final ConnectedTrackersController controller, final FitnessTracker.Platform platform, final int selector) {
        this.selector = selector;
        this.controller = controller;
        this.platform = platform;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        // 0, 1 and 2 each select their own creation body; any other value, negatives included,
        // runs invokeCreateGfitCloud.
        switch (this.selector) {
            case 0:
                ConnectedTrackersController.invokeCreateFitbitUser(this.controller, emitter, this.platform);
                break;
            case 1:
                ConnectedTrackersController.invokeCreateGarmin(this.controller, emitter, this.platform);
                break;
            case 2:
                ConnectedTrackersController.invokeCreateOuraRing(this.controller, emitter, this.platform);
                break;
            default:
                ConnectedTrackersController.invokeCreateGfitCloud(this.controller, emitter, this.platform);
                break;
        }
    }
}
