/*
 * Wraps a captured FitData as an RxJava SingleOnSubscribe, so a Single can pass its emitter to one
 * of two controller methods chosen by caseId. On subscription, case 0 forwards the data and
 * emitter to SyncFitnessDataController.subscribeFitData, and any other id forwards them to
 * SyncHistoryFitnessDataController.hashDataAnnotations.
 */
package com.dravatro.aktivocore.controllers;

import com.dravatro.aktivocore.data.models.googlefit.FitData;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class FitDataOnSubscribe implements SingleOnSubscribe {
    // Selects which controller handles the subscription
    public final int caseId;
    public final FitData fitData;

    public FitDataOnSubscribe(FitData fitData, int caseId) {
        this.caseId = caseId;
        this.fitData = fitData;
    }

    @Override // io.reactivex.SingleOnSubscribe
    public final void subscribe(SingleEmitter singleEmitter) {
        // This class never touches the emitter itself. Emitting a value or an error is left
        // entirely to the called method.
        switch (this.caseId) {
            case 0:
                SyncFitnessDataController.subscribeFitData(this.fitData, singleEmitter);
                return;
            default:
                SyncHistoryFitnessDataController.hashDataAnnotations(this.fitData, singleEmitter);
                return;
        }
    }
}
