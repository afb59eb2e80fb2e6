/*
 * Names the states of a vade mecum job. safeValueOf matches names exactly and case-sensitively, so
 * "ClientFailed" gives ClientFailed, while "clientFailed" prints a stack trace and gives Unknown.
 */
package com.dravatro.aktivocore.data.models.vademecum;

public enum VadeMecumJobStatusEnum {
    Initiated,
    ClientReady,
    ClientSuccess,
    ClientFailed,
    Unknown;

    public static VadeMecumJobStatusEnum safeValueOf(String value) {
        try {
            return valueOf(value);
        } catch (IllegalArgumentException exception) {
            exception.printStackTrace();
            return Unknown;
        }
    }
}
