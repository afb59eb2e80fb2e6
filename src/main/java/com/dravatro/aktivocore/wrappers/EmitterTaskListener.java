/*
 * Bridges Google Play services task callbacks into an RxJava SingleEmitter. One instance
 * implements both the failure and the success listener, and kind decides which wrapper method
 * receives the exception or the read response. The failure switch and the success switch use
 * disjoint sets of kinds, so a given kind reaches a specific handler on at most one side and falls
 * to that side's default on the other. The emitter is held for the instance's lifetime and is the
 * only channel through which outcomes leave.
 */
package com.dravatro.aktivocore.wrappers;

import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import io.reactivex.SingleEmitter;

public final class EmitterTaskListener implements OnFailureListener, OnSuccessListener {
    public final int kind;
    public final SingleEmitter emitter;

    public EmitterTaskListener(SingleEmitter emitter, int kind) {
        this.kind = kind;
        this.emitter = emitter;
    }

    @Override
    public void onFailure(Exception e) {
        switch (kind) {
            case 0: FitActivityApiWrapper.emitActivityReadFailure(emitter, e);
                return;
            case 2: FitActivityApiWrapper.emitBucketReadFailure(emitter, e);
                return;
            // Kind 4 forwards the exception straight to the emitter without going through any
            // wrapper method.
            case 4: emitter.onError(e);
                return;
            case 9: FitSessionApiWrapper.emitSessionReadFailure(emitter, e);
                return;
            case 14: GFitActivityApiWrapper.emitActivityReadFailure(emitter, e);
                return;
            case 16: GFitActivityApiWrapper.emitActivityBucketReadFailure(emitter, e);
                return;
            case 17: GFitStepsApiWrapper.emitStepsReadFailure(emitter, e);
                return;
            case 18: GFitStepsApiWrapper.emitDailyStepsReadFailure(emitter, e);
                return;
            case 19: GFitStepsApiWrapper.emitCombinedStepsReadFailure(emitter, e);
                return;
            // Any kind without a failure case, including every success-side kind, ends in
            // GFitStepsApiWrapper.emitStepsBucketReadFailure.
            default: GFitStepsApiWrapper.emitStepsBucketReadFailure(emitter, e);
                return;
        }
    }

    @Override
    public void onSuccess(Object result) {
        // Every branch casts the result to DataReadResponse, so this listener only fits tasks that
        // produce that type; any other type raises ClassCastException here. Unlisted kinds go to
        // GFitActivityApiWrapper.emitActivityResponse.
        switch (kind) {
            case 1: FitActivityApiWrapper.emitActivityResponse(emitter, (DataReadResponse) result);
                return;
            case 3: FitBodyFatPercentageApiWrapper.emitBodyFatPercentageResponse(emitter, (DataReadResponse) result);
                return;
            case 5: FitCaloriesApiWrapper.emitCaloriesResponse(emitter, (DataReadResponse) result);
                return;
            case 6: FitDistanceApiWrapper.emitDistanceResponse(emitter, (DataReadResponse) result);
                return;
            case 7: FitHeightApiWrapper.emitHeightResponse(emitter, (DataReadResponse) result);
                return;
            case 8: FitHydrationApiWrapper.emitHydrationResponse(emitter, (DataReadResponse) result);
                return;
            case 10: FitStepApiWrapper.emitStepsResponse(emitter, (DataReadResponse) result);
                return;
            case 11: FitStepApiWrapper.emitStepsBucketResponse(emitter, (DataReadResponse) result);
                return;
            case 12: FitStepApiWrapper.emitDailyStepsResponse(emitter, (DataReadResponse) result);
                return;
            case 13: FitWeightApiWrapper.emitWeightResponse(emitter, (DataReadResponse) result);
                return;
            default: GFitActivityApiWrapper.emitActivityResponse(emitter, (DataReadResponse) result);
                return;
        }
    }
}
