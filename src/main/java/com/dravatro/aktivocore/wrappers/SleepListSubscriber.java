/*
 * Postpones work on a list until subscription, then passes the stored FitSleepApiWrapper, the list
 * and the emitter to compareSleepEntities for kind 0, or to syncSleepEntities for any other kind.
 */
package com.dravatro.aktivocore.wrappers;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.List;

public final class SleepListSubscriber implements SingleOnSubscribe {
    public final int kind;
    public final FitSleepApiWrapper wrapper;
    public final List items;

    public SleepListSubscriber(FitSleepApiWrapper wrapper, List items, int kind) {
        this.kind = kind;
        this.wrapper = wrapper;
        this.items = items;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        switch (kind) {
            case 0: FitSleepApiWrapper.compareSleepEntities(wrapper, items, emitter);
                return;
            default: FitSleepApiWrapper.syncSleepEntities(wrapper, items, emitter);
                return;
        }
    }
}
