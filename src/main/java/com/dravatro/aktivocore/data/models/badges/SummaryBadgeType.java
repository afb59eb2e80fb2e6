/*
 * Mutable holder for per-badge-type summary data: its BadgeTypeEnum, a title, two counts and a
 * lastEarned string. Values come in unchecked through the constructor or setters and go out
 * unchanged through the getters.
 */
package com.dravatro.aktivocore.data.models.badges;

public class SummaryBadgeType {
    private BadgeTypeEnum badgeTypeEnum;
    private String title;
    /**
     * Both totals are boxed Integers and may be null; assigning a null getter result to an int
     * unboxes it and throws NullPointerException.
     */
    private Integer periodTotal;
    private Integer allTimeTotal;
    /**
     * Kept as a plain String; this class does no parsing or formatting of it.
     */
    private String lastEarned;

    public SummaryBadgeType(BadgeTypeEnum badgeTypeEnum, String title, Integer periodTotal, Integer allTimeTotal, String lastEarned) {
        this.badgeTypeEnum = badgeTypeEnum;
        this.title = title;
        this.periodTotal = periodTotal;
        this.allTimeTotal = allTimeTotal;
        this.lastEarned = lastEarned;
    }

    public Integer getAllTimeTotal() {
        return allTimeTotal;
    }

    public BadgeTypeEnum getBadgeTypeEnum() {
        return badgeTypeEnum;
    }

    public String getLastEarned() {
        return lastEarned;
    }

    public Integer getPeriodTotal() {
        return periodTotal;
    }

    public String getTitle() {
        return title;
    }

    public void setAllTimeTotal(Integer allTimeTotal) {
        this.allTimeTotal = allTimeTotal;
    }

    public void setBadgeTypeEnum(BadgeTypeEnum badgeTypeEnum) {
        this.badgeTypeEnum = badgeTypeEnum;
    }

    public void setLastEarned(String lastEarned) {
        this.lastEarned = lastEarned;
    }

    public void setPeriodTotal(Integer periodTotal) {
        this.periodTotal = periodTotal;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
