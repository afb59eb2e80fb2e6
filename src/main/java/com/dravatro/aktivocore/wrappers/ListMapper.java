/*
 * A mapping Function with two modes, fixed by which constructor was used. Mode 0 maps a
 * FitSleepDataEntity through FitSleepApiWrapper.mapSleepEntity, and mode 1 maps a List through
 * GFitStepsApiWrapper.mapStepsList. Each mode passes along the values captured at construction.
 */
package com.dravatro.aktivocore.wrappers;

import com.dravatro.aktivocore.db.entity.FitSleepDataEntity;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public final class ListMapper implements Function {
    public final int kind;
    /**
     * Typed as Object because its runtime type depends on the mode: a FitSleepApiWrapper for kind
     * 0 and an ArrayList for kind 1. The same holds for other, which is a List in mode 0 and a
     * GFitStepsApiWrapper in mode 1.
     */
    public final Object owner;
    public final List items;
    public final int index;
    public final Object other;

    public ListMapper(FitSleepApiWrapper owner, List items, int index, List other) {
        kind = 0;
        this.owner = owner;
        this.items = items;
        this.index = index;
        this.other = other;
    }

    public ListMapper(ArrayList owner, int index, List items, GFitStepsApiWrapper other) {
        kind = 1;
        this.owner = owner;
        this.index = index;
        this.items = items;
        this.other = other;
    }

    @Override
    public final Object apply(Object o) {
        switch (kind) {
            case 0: {
                List other = (List) this.other;
                FitSleepDataEntity entity = (FitSleepDataEntity) o;
                return FitSleepApiWrapper.mapSleepEntity((FitSleepApiWrapper) this.owner, this.items, index, other, entity);
            }
            default: {
                GFitStepsApiWrapper other = (GFitStepsApiWrapper) this.other;
                List list = (List) o;
                ArrayList owner = (ArrayList) this.owner;
                List items = this.items;
                return GFitStepsApiWrapper.mapStepsList(owner, index, items, other, list);
            }
        }
    }
}
