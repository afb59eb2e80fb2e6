/*
 * Models one dated sleep record for Gson, pairing a reference date string and an impact string
 * with a SleepStatsTotal object read from the total key.
 */
package com.dravatro.aktivocore.data.models.schemas.sleep;

import com.google.gson.annotations.SerializedName;

public class SleepStatsSchema {

    @SerializedName("refDate")
    private String refDate;

    /**
     * The field name differs from its JSON key total; only the annotation decides what Gson reads
     * into it.
     */
    @SerializedName("total")
    private SleepStatsTotal sleepStatsTotal;

    @SerializedName("impact")
    private String impact;

    /**
     * Stores all three references as given, null included; the date string is not parsed or
     * checked here.
     */
    public SleepStatsSchema(String refDate, SleepStatsTotal sleepStatsTotal, String impact) {
        this.refDate = refDate;
        this.sleepStatsTotal = sleepStatsTotal;
        this.impact = impact;
    }

    public String getImpact() {
        return impact;
    }

    public String getRefDate() {
        return refDate;
    }

    public SleepStatsTotal getSleepStatsTotal() {
        return sleepStatsTotal;
    }

    public void setImpact(String impact) {
        this.impact = impact;
    }

    public void setRefDate(String refDate) {
        this.refDate = refDate;
    }

    public void setSleepStatsTotal(SleepStatsTotal sleepStatsTotal) {
        this.sleepStatsTotal = sleepStatsTotal;
    }
}
