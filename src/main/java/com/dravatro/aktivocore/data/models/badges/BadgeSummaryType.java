/*
 * Describes one badge type's counts within a summary: its id and title, the number earned in the
 * period and in total, and when one was last earned, as a string. Unlike BadgeSummary, the counts
 * are primitive ints, so they can never be null.
 */
package com.dravatro.aktivocore.data.models.badges;

public class BadgeSummaryType {

    private String typeId;
    private String title;
    private int periodTotal;
    private int allTimeTotal;
    private String lastEarned;

    /**
     * periodTotal comes before allTimeTotal. Both are ints, so swapping them is not caught by the
     * compiler.
     */
    public BadgeSummaryType(String typeId, String title, int periodTotal, int allTimeTotal, String lastEarned) {
        this.typeId = typeId;
        this.title = title;
        this.periodTotal = periodTotal;
        this.allTimeTotal = allTimeTotal;
        this.lastEarned = lastEarned;
    }

    public int getAllTimeTotal() {
        return allTimeTotal;
    }

    public String getLastEarned() {
        return lastEarned;
    }

    public int getPeriodTotal() {
        return periodTotal;
    }

    public String getTitle() {
        return title;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setAllTimeTotal(int allTimeTotal) {
        this.allTimeTotal = allTimeTotal;
    }

    public void setLastEarned(String lastEarned) {
        this.lastEarned = lastEarned;
    }

    public void setPeriodTotal(int periodTotal) {
        this.periodTotal = periodTotal;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
