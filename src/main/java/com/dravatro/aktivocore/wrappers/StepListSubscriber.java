/*
 * Defers a step-list comparison until subscription. Kind 0 passes the stored wrapper and list to
 * the static runCompareGoogleFitSteps, while any other kind calls compareTodayStepsSync on the
 * wrapper instance itself, so that path needs a non-null wrapper.
 */
package com.dravatro.aktivocore.wrappers;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.List;

public final class StepListSubscriber implements SingleOnSubscribe {
    public final int kind;
    public final FitStepApiWrapper wrapper;
    public final List items;

    public StepListSubscriber(FitStepApiWrapper wrapper, List items, int kind) {
        this.kind = kind;
        this.wrapper = wrapper;
        this.items = items;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        switch (kind) {
            case 0: FitStepApiWrapper.runCompareGoogleFitSteps(wrapper, items, emitter);
                return;
            default: wrapper.compareTodayStepsSync(items, emitter);
                return;
        }
    }
}
