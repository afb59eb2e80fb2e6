/*
 * Defers a last-week step query of a GFitStepsApiWrapper until subscription: kind 0 runs
 * fetchLastWeekDailySteps, and every other kind runs fetchLastWeekCombinedSteps, both given the
 * stored wrapper and the emitter.
 */
package com.dravatro.aktivocore.wrappers;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class GFitStepsSubscriber implements SingleOnSubscribe {
    public final int kind;
    public final GFitStepsApiWrapper wrapper;

    public GFitStepsSubscriber(GFitStepsApiWrapper wrapper, int kind) {
        this.kind = kind;
        this.wrapper = wrapper;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) throws Exception {
        switch (kind) {
            case 0: GFitStepsApiWrapper.fetchLastWeekDailySteps(wrapper, emitter);
                return;
            default: GFitStepsApiWrapper.fetchLastWeekCombinedSteps(wrapper, emitter);
                return;
        }
    }
}
