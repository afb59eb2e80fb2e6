/*
 * Holds an ArrayList until subscription, then passes it with the emitter to one of two static
 * methods: kind 0 goes to GFitActivityApiWrapper$getTodayActivityData$1.emitFitActivities, and any
 * other kind goes to GFitStepsApiWrapper.emitTotalStepsList.
 */
package com.dravatro.aktivocore.wrappers;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.ArrayList;

public final class ArrayListSubscriber implements SingleOnSubscribe {
    public final int kind;
    public final ArrayList items;

    public ArrayListSubscriber(ArrayList items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        switch (kind) {
            case 0: GFitActivityApiWrapper$getTodayActivityData$1.emitFitActivities(items, emitter);
                return;
            default: GFitStepsApiWrapper.emitTotalStepsList(items, emitter);
                return;
        }
    }
}
