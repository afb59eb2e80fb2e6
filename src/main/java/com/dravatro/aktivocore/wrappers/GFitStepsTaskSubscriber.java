/*
 * Serves both as a task listener and as a Single source. Kind only affects subscribe, where each
 * value from 0 to 6 picks one static method on GFitStepsApiWrapper. Any value from 7 up, or below
 * 0, goes to GFitStepsApiWrapper$getLastWeekStepsData$1.emitLastWeekStepsError.
 */
package com.dravatro.aktivocore.wrappers;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class GFitStepsTaskSubscriber implements SingleOnSubscribe, OnSuccessListener, OnFailureListener {
    public final int kind;

    public GFitStepsTaskSubscriber(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        // A failed task is only printed; nothing is emitted and nothing is rethrown.
        e.printStackTrace();
    }

    @Override
    public void onSuccess(Object result) {
        // The task result is cast to Void, so this listener fits only tasks of that type; every
        // kind shares this branch.
        GoogleApiWrapper.onRecordingSubscribed((Void) result);
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        switch (kind) {
            case 0: GFitStepsApiWrapper.emitLastWeekCombinedNoAccount(emitter);
                return;
            case 1: GFitStepsApiWrapper.emitRecursiveStepsPermissionDenied(emitter);
                return;
            case 2: GFitStepsApiWrapper.emitStepsPermissionDeniedFallback(emitter);
                return;
            case 3: GFitStepsApiWrapper.emitLastWeekStepsPermissionDenied(emitter);
                return;
            case 4: GFitStepsApiWrapper.emitLifetimeStepsError(emitter);
                return;
            case 5: GFitStepsApiWrapper.emitLifetimeNoAccount(emitter);
                return;
            case 6: GFitStepsApiWrapper.emitCustomDailyNoAccount(emitter);
                return;
            default: GFitStepsApiWrapper$getLastWeekStepsData$1.emitLastWeekStepsError(emitter);
                return;
        }
    }
}
