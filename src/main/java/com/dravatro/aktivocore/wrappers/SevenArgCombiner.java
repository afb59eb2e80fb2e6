/*
 * Combines seven values into one result as a Function7, or starts a Single as a SingleOnSubscribe,
 * with kind choosing the target and owner supplying the context. The runtime type of owner must
 * match the kind, because each branch casts it to a different class.
 */
package com.dravatro.aktivocore.wrappers;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Function7;

public final class SevenArgCombiner implements SingleOnSubscribe, Function7 {
    public final int kind;
    public final Object owner;

    public SevenArgCombiner(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object apply(Object value1, Object value2, Object value3, Object value4, Object value5, Object value6, Object value7) {
        switch (kind) {
            case 2: {
                // Kind 2 expects all seven values to be Strings and hands them in order to
                // buildWeekDataMap; a non-String in any slot raises ClassCastException.
                String text1 = (String) value1;
                String text2 = (String) value2;
                String text3 = (String) value3;
                String text4 = (String) value4;
                String text5 = (String) value5;
                String text6 = (String) value6;
                String text7 = (String) value7;
                return FitActivityApiWrapper.buildWeekDataMap((FitActivityApiWrapper) owner, text1, text2, text3, text4, text5, text6, text7);
            }
            default: return GFitActivityApiWrapper.combineWeekResults((handlers.SevenArgHandler) owner, value1, value2, value3, value4, value5, value6, value7);
        }
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        switch (kind) {
            case 0: FitStepApiWrapper$2.subscribeStepBatches((FitStepApiWrapper$2) owner, emitter);
                return;
            case 1: GFitStepsApiWrapper$getLastWeekStepsData$1$apply$1$1$1$1$1$1$1.emitFitStepList((GFitStepsApiWrapper$getLastWeekStepsData$1) owner, emitter);
                return;
            // For kind 3 the owner is the Exception to report rather than a wrapper. Kinds without
            // a case, including 2, reach queryGFitPermission with owner cast to GoogleApiWrapper.
            case 3: FitSessionApiWrapper.emitReadError(emitter, (Exception) owner);
                return;
            default: GoogleApiWrapper.queryGFitPermission((GoogleApiWrapper) owner, emitter);
                return;
        }
    }
}
