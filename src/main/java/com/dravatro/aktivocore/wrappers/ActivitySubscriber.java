/*
 * One small object serves two RxJava roles, both chosen by the kind given at construction. As a
 * Function it turns an upstream value into a new Single for chaining, and as a SingleOnSubscribe
 * it pushes its outcome into the emitter through a static method on one of the Fit wrappers. The
 * class keeps no state besides kind, so its behaviour depends entirely on which kind the caller
 * picked. The two switch statements use separate sets of kind numbers.
 */
package com.dravatro.aktivocore.wrappers;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;

public final class ActivitySubscriber implements SingleOnSubscribe, Function {
    /**
     * Selects the branch in both apply and subscribe; because it is final, one instance always
     * takes the same path.
     */
    public final int kind;

    public ActivitySubscriber(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        switch (kind) {
            case 7: return FitActivityApiWrapper.createSingleFromList((List) input);
            case 12: return FitActivityApiWrapper.buildEntitiesFromWeekMap((Map) input);
            default: return Single.just((List) input);
        }
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        // Each listed kind calls one fixed wrapper method with the emitter. Kinds without a case,
        // such as 7, 12, 13 or 29, fall to FitStepApiWrapper.lastWeekCombinedAccountError.
        switch (kind) {
            case 0: FitStepApiWrapper$2.emitStepsError(emitter);
                return;
            case 1: FitActivityApiWrapper.failLifetimeNoAccount(emitter);
                return;
            case 2: FitActivityApiWrapper.failLifetimeFetch(emitter);
                return;
            case 3: FitActivityApiWrapper.failLastWeekCombinedNoAccount(emitter);
                return;
            case 4: FitActivityApiWrapper.failLastWeekCombinedFetch(emitter);
                return;
            case 5: FitActivityApiWrapper.onJsonResponseTaskNull(emitter);
                return;
            case 6: FitActivityApiWrapper.failActivityResponseNull(emitter);
                return;
            case 8: FitActivityApiWrapper.failTodayNoAccount(emitter);
                return;
            case 9: FitActivityApiWrapper.failTodayFetch(emitter);
                return;
            case 10: FitActivityApiWrapper.failCustomNoAccount(emitter);
                return;
            case 11: FitActivityApiWrapper.failCustomFetch(emitter);
                return;
            case 14: FitActivityApiWrapper.failLastWeekSeparateNoAccount(emitter);
                return;
            case 15: FitActivityApiWrapper.failLastWeekSeparateFetch(emitter);
                return;
            case 16: FitBodyFatPercentageApiWrapper.failBodyFatPercentageNoAccount(emitter);
                return;
            case 17: FitCaloriesApiWrapper.failCaloriesNoAccount(emitter);
                return;
            case 18: FitDistanceApiWrapper.failDistanceNoAccount(emitter);
                return;
            case 19: FitHeightApiWrapper.reportMissingAccount(emitter);
                return;
            case 20: FitHydrationApiWrapper.reportMissingAccount(emitter);
                return;
            case 21: FitNutritionApiWrapper.reportMissingAccount(emitter);
                return;
            case 22: FitSessionApiWrapper.emitNotLoggedIn(emitter);
                return;
            case 23: FitSessionApiWrapper.emitPermissionNotGranted(emitter);
                return;
            case 24: FitSleepApiWrapper.failSleepDataPermissionDenied(emitter);
                return;
            case 25: FitSleepApiWrapper.failSleepEntityPermissionDenied(emitter);
                return;
            case 26: FitSleepApiWrapper.failSleepDataAccountMissing(emitter);
                return;
            case 27: FitSleepApiWrapper.failSleepEntityAccountMissing(emitter);
                return;
            case 28: FitStepApiWrapper.todayStepsFetchError(emitter);
                return;
            default: FitStepApiWrapper.lastWeekCombinedAccountError(emitter);
                return;
        }
    }
}
