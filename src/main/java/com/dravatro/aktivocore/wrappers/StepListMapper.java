/*
 * Maps each incoming List to the result of one of six merge methods on FitStepApiWrapper$2, chosen
 * by kind. The owner and the three captured lists are passed along unchanged.
 */
package com.dravatro.aktivocore.wrappers;

import io.reactivex.functions.Function;

import java.util.List;

public final class StepListMapper implements Function {
    public final int kind;
    public final FitStepApiWrapper$2 owner;
    public final List first;
    public final List second;
    public final List third;

    public StepListMapper(FitStepApiWrapper$2 owner, List first, List second, List third, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object apply(Object o) {
        int kind = this.kind;
        List list = (List) o;
        // Kinds 0 to 4 pick the first to fifth merge, while 5 and any other value, negative ones
        // included, pick the sixth. Every branch receives the same owner and lists, so kind alone
        // tells the branches apart.
        switch (kind) {
            case 0: return FitStepApiWrapper$2.mergeFirstStepBatch(owner, first, second, third, list);
            case 1: return FitStepApiWrapper$2.mergeSecondStepBatch(owner, first, second, third, list);
            case 2: return FitStepApiWrapper$2.mergeThirdStepBatch(owner, first, second, third, list);
            case 3: return FitStepApiWrapper$2.mergeFourthStepBatch(owner, first, second, third, list);
            case 4: return FitStepApiWrapper$2.mergeFifthStepBatch(owner, first, second, third, list);
            default: return FitStepApiWrapper$2.mergeSixthStepBatch(owner, first, second, third, list);
        }
    }
}
