/*
 * Mutable holder pairing a refDate string with a LastEarnedBadgeType; the constructor sets both
 * and the getters and setters read or replace each one with no checks, so either may be null.
 */
package com.dravatro.aktivocore.data.models.badges;

public class LastEarnedBadge {
    private String refDate;
    private LastEarnedBadgeType lastEarnedBadgeType;

    public LastEarnedBadge(String refDate, LastEarnedBadgeType lastEarnedBadgeType) {
        this.refDate = refDate;
        this.lastEarnedBadgeType = lastEarnedBadgeType;
    }

    public LastEarnedBadgeType getLastEarnedBadgeType() {
        return lastEarnedBadgeType;
    }

    public String getRefDate() {
        return refDate;
    }

    public void setLastEarnedBadgeType(LastEarnedBadgeType lastEarnedBadgeType) {
        this.lastEarnedBadgeType = lastEarnedBadgeType;
    }

    public void setRefDate(String refDate) {
        this.refDate = refDate;
    }

}
