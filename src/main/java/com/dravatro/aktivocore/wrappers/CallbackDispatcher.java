/*
 * Adapts one held payload and a numeric selector into callbacks for RxJava map steps and Play
 * services task successes, so a single class serves as many separate callbacks. Each instance
 * passes its payload, unchanged, plus the incoming value to the static method its selector names.
 * apply and onSuccess use separate numbering, so a given selector picks a dedicated target in only
 * one of the two interfaces.
 */
package com.dravatro.aktivocore.wrappers;

import com.google.android.gms.tasks.OnSuccessListener;

import io.reactivex.functions.Function;

/**
 * Forwards an Rx {@link Function} or a Task {@link OnSuccessListener} call, together with the held
 * callback, to the target picked by {@code selector}.
 */
public final class CallbackDispatcher implements Function, OnSuccessListener {

    public final int selector;
    public final Xa.k payload;

    public CallbackDispatcher(Xa.k payload, int selector) {
        this.selector = selector;
        this.payload = payload;
    }

    @Override
    public Object apply(Object o) {
        // Selectors 0 to 5 and 7 to 9 have their own case here. Any other value, including ones
        // that onSuccess handles such as 6 or 10, falls to the default target.
        switch (selector) {
            case 0: return GFitStepsApiWrapper$getLastWeekStepsData$1$apply$1.invokeSourceCallback(payload, o);
            case 1: return GFitStepsApiWrapper$getLastWeekStepsData$1$apply$1$1.invokeSourceCallback(payload, o);
            case 2: return GFitStepsApiWrapper$getLastWeekStepsData$1$apply$1$1$1.invokeSourceCallback(payload, o);
            case 3: return GFitStepsApiWrapper$getLastWeekStepsData$1$apply$1$1$1$1.invokeSourceCallback(payload, o);
            case 4: return GFitStepsApiWrapper$getLastWeekStepsData$1$apply$1$1$1$1$1.invokeSourceCallback(payload, o);
            case 5: return GFitStepsApiWrapper$getLastWeekStepsData$1$apply$1$1$1$1$1$1.invokeSourceCallback(payload, o);
            case 7: return GFitActivityApiWrapper.applyTodayFlatMap(payload, o);
            case 8: return GFitActivityApiWrapper.applyLastWeekSeparateMap(payload, o);
            case 9: return GFitActivityApiWrapper.applyLastWeekSeparateFlatMap(payload, o);
            default: return GFitStepsApiWrapper$getLastWeekStepsData$1.applyFunctionCallback(payload, o);
        }
    }

    @Override
    public void onSuccess(Object o) {
        // Any selector not listed here, such as 0 to 5 or 13, reaches the default
        // subscribe-success handler.
        switch (selector) {
            case 6: FitSessionApiWrapper.invokeResultCallback(payload, o); break;
            case 10: GFitStepsApiWrapper.invokeCustomDailyCallback(payload, o); break;
            case 11: GFitStepsApiWrapper.invokeLastWeekDailyCallback(payload, o); break;
            case 12: GFitStepsApiWrapper.invokeLastWeekCombinedCallback(payload, o); break;
            case 14: GoogleApiWrapperHelper.invokeCallback(payload, o); break;
            case 15: LocalRecordingClientWrapperImpl.invokeUnsubscribeSuccess(payload, o); break;
            default: LocalRecordingClientWrapperImpl.invokeSubscribeSuccess(payload, o);
        }
    }
}
