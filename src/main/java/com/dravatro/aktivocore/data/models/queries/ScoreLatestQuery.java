/*
 * Holds the single date string of a latest-score request, stored unparsed.
 */
package com.dravatro.aktivocore.data.models.queries;

public class ScoreLatestQuery {
    private String date;

    public ScoreLatestQuery(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
