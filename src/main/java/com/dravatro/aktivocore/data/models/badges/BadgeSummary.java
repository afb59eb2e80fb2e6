/*
 * Aggregates badge counts for a period and for all time, the most recently earned badge, and a
 * per-type breakdown list. The counts are boxed Integers, so either may be null when unset. The
 * list is kept by reference, so changes the caller makes to it afterwards show through
 * getSummaryBadgeTypeList.
 */
package com.dravatro.aktivocore.data.models.badges;

import java.util.List;

public class BadgeSummary {
    private Integer allTimeTotal;
    private Integer periodTotal;
    private LastEarnedBadge lastEarnedBadge;
    private List<SummaryBadgeType> summaryBadgeTypeList;


    /**
     * No argument is checked. Null values are kept as given and returned as-is by the getters.
     */
    public BadgeSummary(Integer allTimeTotal, Integer periodTotal, LastEarnedBadge lastEarnedBadge, List<SummaryBadgeType> summaryBadgeTypeList) {
        this.allTimeTotal = allTimeTotal;
        this.periodTotal = periodTotal;
        this.lastEarnedBadge = lastEarnedBadge;
        this.summaryBadgeTypeList = summaryBadgeTypeList;
    }

    public Integer getAllTimeTotal() {
        return allTimeTotal;
    }

    public LastEarnedBadge getLastEarnedBadge() {
        return lastEarnedBadge;
    }

    public Integer getPeriodTotal() {
        return periodTotal;
    }

    public List<SummaryBadgeType> getSummaryBadgeTypeList() {
        return summaryBadgeTypeList;
    }

    public void setAllTimeTotal(Integer allTimeTotal) {
        this.allTimeTotal = allTimeTotal;
    }

    public void setLastEarnedBadge(LastEarnedBadge lastEarnedBadge) {
        this.lastEarnedBadge = lastEarnedBadge;
    }

    public void setPeriodTotal(Integer periodTotal) {
        this.periodTotal = periodTotal;
    }

    public void setSummaryBadgeTypeList(List<SummaryBadgeType> summaryBadgeTypeList) {
        this.summaryBadgeTypeList = summaryBadgeTypeList;
    }
}
