/*
 * Defers a last-week step query until subscription, passing the stored FitStepApiWrapper and the
 * emitter to lastWeekDailyStepsBody for kind 0, or to lastWeekCombinedBody for any other kind.
 */
package com.dravatro.aktivocore.wrappers;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class StepSubscriber implements SingleOnSubscribe {
    public final int kind;
    public final FitStepApiWrapper wrapper;

    public StepSubscriber(FitStepApiWrapper wrapper, int kind) {
        this.kind = kind;
        this.wrapper = wrapper;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        switch (kind) {
            case 0: FitStepApiWrapper.lastWeekDailyStepsBody(wrapper, emitter);
                return;
            default: FitStepApiWrapper.lastWeekCombinedBody(wrapper, emitter);
                return;
        }
    }
}
