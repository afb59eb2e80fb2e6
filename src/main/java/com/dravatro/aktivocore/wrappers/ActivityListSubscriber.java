/*
 * Defers an activity-list comparison until a Single is subscribed, then hands the stored wrapper,
 * list and emitter to a static FitActivityApiWrapper method: kind 0 selects
 * compareGoogleFitActivity, and any other value selects compareTodayActivity.
 */
package com.dravatro.aktivocore.wrappers;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.List;

public final class ActivityListSubscriber implements SingleOnSubscribe {
    public final int kind;
    public final FitActivityApiWrapper wrapper;
    public final List items;

    public ActivityListSubscriber(FitActivityApiWrapper wrapper, List items, int kind) {
        this.kind = kind;
        this.wrapper = wrapper;
        this.items = items;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        switch (kind) {
            case 0: FitActivityApiWrapper.compareGoogleFitActivity(wrapper, items, emitter);
                return;
            default: FitActivityApiWrapper.compareTodayActivity(wrapper, items, emitter);
                return;
        }
    }
}
