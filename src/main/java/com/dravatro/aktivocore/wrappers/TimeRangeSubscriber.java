/*
 * Defers a time-range read until subscription. The stored wrapper, start and end times and the
 * emitter go to one static read method picked by kind, spread across the body fat, calories,
 * distance, height, hydration, nutrition, sleep and weight wrappers.
 */
package com.dravatro.aktivocore.wrappers;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class TimeRangeSubscriber implements SingleOnSubscribe {
    public final int kind;
    /**
     * Declared as GoogleApiWrapper but cast per kind to a specific wrapper class, so it must be an
     * instance of the class that kind names, for example FitSleepApiWrapper for kind 6. Otherwise
     * subscribe throws ClassCastException.
     */
    public final GoogleApiWrapper wrapper;
    public final long startTime;
    public final long endTime;

    public TimeRangeSubscriber(GoogleApiWrapper wrapper, long startTime, long endTime, int kind) {
        this.kind = kind;
        this.wrapper = wrapper;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        // Kinds 0 to 6 have cases; 7 and any other value go to readWeight.
        switch (kind) {
            case 0: FitBodyFatPercentageApiWrapper.readBodyFatPercentage((FitBodyFatPercentageApiWrapper) wrapper, startTime, endTime, emitter);
                return;
            case 1: FitCaloriesApiWrapper.readCalories((FitCaloriesApiWrapper) wrapper, startTime, endTime, emitter);
                return;
            case 2: FitDistanceApiWrapper.readDistance((FitDistanceApiWrapper) wrapper, startTime, endTime, emitter);
                return;
            case 3: FitHeightApiWrapper.readHeight((FitHeightApiWrapper) wrapper, startTime, endTime, emitter);
                return;
            case 4: FitHydrationApiWrapper.readHydration((FitHydrationApiWrapper) wrapper, startTime, endTime, emitter);
                return;
            case 5: FitNutritionApiWrapper.readNutrition((FitNutritionApiWrapper) wrapper, startTime, endTime, emitter);
                return;
            case 6: FitSleepApiWrapper.readSleepData((FitSleepApiWrapper) wrapper, startTime, endTime, emitter);
                return;
            default: FitWeightApiWrapper.readWeight((FitWeightApiWrapper) wrapper, startTime, endTime, emitter);
                return;
        }
    }
}
