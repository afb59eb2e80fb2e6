/*
 * Adapts either a step-count accessor or plain Integer unboxing to ToIntFunction, chosen by
 * caseId. Case 0 reads a count from a DeviceStepsDTO through
 * SyncFitnessDataController.getStepCount. Any other id unboxes the argument as an Integer.
 */
package com.dravatro.aktivocore.controllers;

import com.dravatro.aktivocore.network.data.dto.DeviceStepsDTO;

import java.util.function.ToIntFunction;

public final class IntValueFunction implements ToIntFunction {
    // Selects which target method this function delegates to
    public final int caseId;

    public IntValueFunction(int caseId) {
        this.caseId = caseId;
    }

    @Override // java.util.function.ToIntFunction
    public final int applyAsInt(Object obj) {
        switch (this.caseId) {
            case 0:
                return SyncFitnessDataController.getStepCount((DeviceStepsDTO) obj);
            default:
                // A null argument throws NullPointerException on unboxing. A non-Integer argument
                // throws ClassCastException.
                return ((Integer) obj).intValue();
        }
    }
}
