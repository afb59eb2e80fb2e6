/*
 * Carries the single date string for a badge-by-date request; the date format is not checked here.
 */
package com.dravatro.aktivocore.data.models.queries;

public class BadgeByDateQuery {
    private String date;

    public BadgeByDateQuery(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
