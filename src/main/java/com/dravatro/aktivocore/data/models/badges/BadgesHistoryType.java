/*
 * Pairs a reference date string with a BadgesHistoryTypeForCalendar entry. It has the same shape
 * as BadgeTypeForHistory, but its fields are private. It points to the calendar variant, which
 * identifies the badge by a string typeId rather than a BadgeTypeEnum.
 */
package com.dravatro.aktivocore.data.models.badges;

/**
 * The Model Class
 */
public class BadgesHistoryType {
    private String refDate;
    private BadgesHistoryTypeForCalendar badgesHistoryTypeForCalendar;


    public BadgesHistoryType(String refDate, BadgesHistoryTypeForCalendar badgesHistoryTypeForCalendar) {
        this.refDate = refDate;
        this.badgesHistoryTypeForCalendar = badgesHistoryTypeForCalendar;
    }

    public BadgesHistoryTypeForCalendar getBadgesHistoryTypeForCalendar() {
        return badgesHistoryTypeForCalendar;
    }

    public String getRefDate() {
        return refDate;
    }

    public void setBadgesHistoryTypeForCalendar(BadgesHistoryTypeForCalendar badgesHistoryTypeForCalendar) {
        this.badgesHistoryTypeForCalendar = badgesHistoryTypeForCalendar;
    }

    public void setRefDate(String refDate) {
        this.refDate = refDate;
    }
}
