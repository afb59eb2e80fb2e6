package com.dravatro.aktivocore.data.models.badges;

import java.util.List;

/**
 * The badges earned in a date range, one entry per day.
 */
public class BadgeHistory {
    private final List<BadgesHistoryType> badgesHistoryTypeList;

    public BadgeHistory(List<BadgesHistoryType> badgesHistoryTypeList) {
        this.badgesHistoryTypeList = badgesHistoryTypeList;
    }

    public List<BadgesHistoryType> getBadgesHistoryTypeList() {
        return badgesHistoryTypeList;
    }
}
