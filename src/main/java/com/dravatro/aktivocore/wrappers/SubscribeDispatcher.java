/*
 * Turns a kind number into a Single source that, on subscription, calls one of thirty static
 * methods with the emitter alone. Cases 0 to 10 go to FitStepApiWrapper, 11 goes to
 * FitWeightApiWrapper, 12 to 23 go to GFitActivityApiWrapper, and 24 onward go to
 * GFitStepsApiWrapper. No wrapper instance or request data is captured, so each target receives
 * nothing but the emitter.
 */
package com.dravatro.aktivocore.wrappers;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class SubscribeDispatcher implements SingleOnSubscribe {
    /**
     * The only state; because it is final, it fixes the target method for the object's lifetime,
     * and the same kind always produces the same call.
     */
    public final int kind;

    public SubscribeDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        // Values 0 to 28 each have a case. 29 and any value outside that range, negative or
        // larger, fall to GFitStepsApiWrapper.emitStepsBucketNullError.
        switch (kind) {
            // Kinds 0 to 10 use FitStepApiWrapper; renumbering any case changes which method
            // existing callers with that number reach.
            case 0: FitStepApiWrapper.lastWeekStepsPermissionError(emitter);
                return;
            case 1: FitStepApiWrapper.recursiveStepsPermissionError(emitter);
                return;
            case 2: FitStepApiWrapper.recursiveAccountError(emitter);
                return;
            case 3: FitStepApiWrapper.todayStepsCombinedFetchError(emitter);
                return;
            case 4: FitStepApiWrapper.todayStepsAccountError(emitter);
                return;
            case 5: FitStepApiWrapper.todayStepsCombinedAccountError(emitter);
                return;
            case 6: FitStepApiWrapper.lifetimeFetchError(emitter);
                return;
            case 7: FitStepApiWrapper.lifetimeAccountError(emitter);
                return;
            case 8: FitStepApiWrapper.parseStepsBucketTaskNullError(emitter);
                return;
            case 9: FitStepApiWrapper.lastWeekDailyAccountError(emitter);
                return;
            case 10: FitStepApiWrapper.customDailyAccountError(emitter);
                return;
            case 11: FitWeightApiWrapper.failWeightAccountMissing(emitter);
                return;
            // From here through 23 the targets are on GFitActivityApiWrapper, after the single
            // FitWeightApiWrapper case at 11.
            case 12: GFitActivityApiWrapper.failLastWeekSeparateNoAccount(emitter);
                return;
            case 13: GFitActivityApiWrapper.failLastWeekSeparateParse(emitter);
                return;
            case 14: GFitActivityApiWrapper.failLifetimeNoAccount(emitter);
                return;
            case 15: GFitActivityApiWrapper.failLifetimeFetch(emitter);
                return;
            case 16: GFitActivityApiWrapper.failCustomNoAccount(emitter);
                return;
            case 17: GFitActivityApiWrapper.failCustomCombinedFetch(emitter);
                return;
            case 18: GFitActivityApiWrapper.failTodayNoAccount(emitter);
                return;
            case 19: GFitActivityApiWrapper.failParseBucketsNullTask(emitter);
                return;
            case 20: GFitActivityApiWrapper.failLastWeekCombinedNoAccount(emitter);
                return;
            case 21: GFitActivityApiWrapper.failLastWeekCombinedFetch(emitter);
                return;
            case 22: GFitActivityApiWrapper.failTodayFetch(emitter);
                return;
            case 23: GFitActivityApiWrapper.failParseBucketsJsonNullTask(emitter);
                return;
            // Kinds from 24 upward, including the default, call GFitStepsApiWrapper.
            case 24: GFitStepsApiWrapper.emitTodayStepsError(emitter);
                return;
            case 25: GFitStepsApiWrapper.emitLastWeekDailyNoAccount(emitter);
                return;
            case 26: GFitStepsApiWrapper.emitTodayCombinedError(emitter);
                return;
            case 27: GFitStepsApiWrapper.emitTodayCombinedNoAccount(emitter);
                return;
            case 28: GFitStepsApiWrapper.emitTodayStepsNoAccount(emitter);
                return;
            default: GFitStepsApiWrapper.emitStepsBucketNullError(emitter);
                return;
        }
    }
}
