/*
 * Names the kinds of vade mecum job. safeValueOf returns the constant whose name matches exactly,
 * and for any other name prints the stack trace and returns Unknown.
 */
package com.dravatro.aktivocore.data.models.vademecum;

public enum VadeMecumJobTypeEnum {
    HistoricalDataMutation,
    HistoricalDailyStepDataSync,
    Unknown;

    public static VadeMecumJobTypeEnum safeValueOf(String value) {
        try {
            return valueOf(value);
        } catch (IllegalArgumentException exception) {
            exception.printStackTrace();
            return Unknown;
        }
    }
}
