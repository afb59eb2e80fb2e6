/*
 * Holds the from and to date strings of a badge summary request, in the same shape as
 * BadgeHistoryQuery.
 */
package com.dravatro.aktivocore.data.models.queries;

public class BadgeSummaryQuery {
    private String fromDate;
    private String toDate;

    /**
     * Stores both strings without parsing or ordering them.
     */
    public BadgeSummaryQuery(String fromDate, String toDate) {
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }
}
