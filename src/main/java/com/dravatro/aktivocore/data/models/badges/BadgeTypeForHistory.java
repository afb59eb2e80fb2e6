/*
 * Pairs a reference date string with the HistoryBadgeType for that date. The fields are
 * package-private, so code in the badges package can set them without the setters.
 */
package com.dravatro.aktivocore.data.models.badges;

/**
 * The Model Class
 */
public class BadgeTypeForHistory {

    String refDate;
    HistoryBadgeType historyBadgeType;

    public BadgeTypeForHistory(String refDate, HistoryBadgeType historyBadgeType) {
        this.refDate = refDate;
        this.historyBadgeType = historyBadgeType;
    }

    public HistoryBadgeType getHistoryBadgeType() {
        return historyBadgeType;
    }

    public String getRefDate() {
        return refDate;
    }

    public void setHistoryBadgeType(HistoryBadgeType historyBadgeType) {
        this.historyBadgeType = historyBadgeType;
    }

    public void setRefDate(String refDate) {
        this.refDate = refDate;
    }
}
