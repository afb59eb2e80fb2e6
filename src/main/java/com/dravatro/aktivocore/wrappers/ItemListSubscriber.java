/*
 * Holds a list until subscription, then passes it with the emitter to one static method chosen by
 * kind: 0 goes to FitStepApiWrapper$1.emitStepList, 1 goes to
 * FitActivityApiWrapper.emitActivityList, and any other value goes to
 * FitSleepApiWrapper.emitSleepEntities.
 */
package com.dravatro.aktivocore.wrappers;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.List;

public final class ItemListSubscriber implements SingleOnSubscribe {
    public final int kind;
    public final List items;

    public ItemListSubscriber(List items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        switch (kind) {
            case 0: FitStepApiWrapper$1.emitStepList(items, emitter);
                return;
            case 1: FitActivityApiWrapper.emitActivityList(items, emitter);
                return;
            default: FitSleepApiWrapper.emitSleepEntities(items, emitter);
                return;
        }
    }
}
