/*
 * One class covers four callback roles for the wrappers: a Function that merges step batches, a
 * task success listener, a task failure listener, and a Single source. Each role reads kind, owner
 * and target in its own way. apply and onFailure ignore kind entirely, while onSuccess and
 * subscribe switch on it and cast owner and target to the types that kind expects, so a mismatched
 * pair raises ClassCastException at callback time. Success kinds and subscribe kinds are numbered
 * apart, so a kind picks a specific branch in at most one of them.
 */
package com.dravatro.aktivocore.wrappers;

import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.fitness.result.SessionReadResponse;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public final class TaskResultHandler implements Function, SingleOnSubscribe, OnSuccessListener, OnFailureListener {
    public final int kind;
    /**
     * Context object whose type depends on kind, usually the wrapper. For subscribe kinds 10, 11,
     * 14 and the default it is a Task or an ArrayList instead, and the wrapper moves into target.
     */
    public final Object owner;
    public final Object target;

    public TaskResultHandler(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public Object apply(Object o) {
        // Whatever the kind, apply merges the incoming list with target through
        // FitStepApiWrapper$2.mergeStepBatches, so owner must be of that type here.
        List list = (List) o;
        return FitStepApiWrapper$2.mergeStepBatches((FitStepApiWrapper$2) owner, (List) target, list);
    }

    @Override
    public void onFailure(Exception e) {
        // Every failure goes to GoogleApiWrapperHelper.handleQueryError regardless of kind, with
        // target used as the emitter.
        GoogleApiWrapperHelper.handleQueryError((GoogleApiWrapperHelper) owner, (SingleEmitter) target, e);
    }

    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            case 2: {
                DataReadResponse response = (DataReadResponse) result;
                FitActivityApiWrapper.buildActivitiesFromBuckets((FitActivityApiWrapper) owner, (SingleEmitter) target, response);
                return;
            }
            case 4: {
                DataReadResponse response = (DataReadResponse) result;
                FitHearRateApiWrapper.handleHeartRateResponse((FitHearRateApiWrapper) owner, (SingleEmitter) target, response);
                return;
            }
            case 5: {
                DataReadResponse response = (DataReadResponse) result;
                FitNutritionApiWrapper.onNutritionResponse((FitNutritionApiWrapper) owner, (SingleEmitter) target, response);
                return;
            }
            case 6: {
                // Kind 6 is the only success branch that expects a SessionReadResponse; all the
                // others cast to DataReadResponse.
                SessionReadResponse response = (SessionReadResponse) result;
                FitSleepApiWrapper.handleSleepDataResponse((FitSleepApiWrapper) owner, (SingleEmitter) target, response);
                return;
            }
            case 7: {
                DataReadResponse response = (DataReadResponse) result;
                ((FitStepApiWrapper) owner).parseStepsBucketResponse((SingleEmitter) target, response);
                return;
            }
            case 9: {
                SingleEmitter emitter = (SingleEmitter) target;
                DataReadResponse response = (DataReadResponse) result;
                GFitActivityApiWrapper.onParseBucketsResponse((GFitActivityApiWrapper) owner, emitter, response);
                return;
            }
            // Any kind without its own success case lands here and needs a GFitStepsApiWrapper
            // owner.
            default: {
                SingleEmitter emitter = (SingleEmitter) target;
                DataReadResponse response = (DataReadResponse) result;
                GFitStepsApiWrapper.handleStepsBucketResponse((GFitStepsApiWrapper) owner, emitter, response);
                return;
            }
        }
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        // Kinds 1, 3 and 8 treat target as the Task to listen to. Unlisted kinds, such as 16,
        // reach compareTodayStepsList, which needs an ArrayList owner and a GFitStepsApiWrapper
        // target.
        switch (kind) {
            case 1: FitActivityApiWrapper.attachBucketListeners((FitActivityApiWrapper) owner, (Task) target, emitter);
                return;
            case 3: FitHearRateApiWrapper.runHeartRateTaskWait((FitHearRateApiWrapper) owner, (Task) target, emitter);
                return;
            case 8: ((FitStepApiWrapper) owner).parseStepsBucketListener((Task) target, emitter);
                return;
            case 10: GFitActivityApiWrapper.runParseActivitiesBuckets((Task) owner, (GFitActivityApiWrapper) target, emitter);
                return;
            case 11: GFitActivityApiWrapper.runCompareTodayActivity((ArrayList) owner, (GFitActivityApiWrapper) target, emitter);
                return;
            case 12: GFitActivityApiWrapper.runCompareGoogleFitActivity((GFitActivityApiWrapper) owner, (List) target, emitter);
                return;
            case 14: GFitStepsApiWrapper.parseStepsBucketTask((Task) owner, (GFitStepsApiWrapper) target, emitter);
                return;
            case 15: GFitStepsApiWrapper.compareGoogleFitSteps((GFitStepsApiWrapper) owner, (List) target, emitter);
                return;
            default: GFitStepsApiWrapper.compareTodayStepsList((ArrayList) owner, (GFitStepsApiWrapper) target, emitter);
                return;
        }
    }
}
