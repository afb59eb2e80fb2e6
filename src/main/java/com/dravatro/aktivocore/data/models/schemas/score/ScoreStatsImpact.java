/*
 * Holds three nullable impact strings that Gson reads from the JSON keys mvpa, lipa and sb;
 * ScoreStatsSchema nests this object under its impact key.
 */
package com.dravatro.aktivocore.data.models.schemas.score;

import com.google.gson.annotations.SerializedName;

public class ScoreStatsImpact {

    /**
     * The Java field names add an Impact suffix, but Gson matches only the SerializedName keys, so
     * renaming these fields does not change the JSON they map to.
     */
    @SerializedName("mvpa")
    private String mvpaImpact;

    @SerializedName("lipa")
    private String lipaImpact;

    @SerializedName("sb")
    private String sbImpact;

    public ScoreStatsImpact(String mvpaImpact, String lipaImpact, String sbImpact) {
        this.mvpaImpact = mvpaImpact;
        this.lipaImpact = lipaImpact;
        this.sbImpact = sbImpact;
    }

    public String getLipaImpact() {
        return lipaImpact;
    }

    public String getMvpaImpact() {
        return mvpaImpact;
    }

    public String getSbImpact() {
        return sbImpact;
    }

    public void setLipaImpact(String lipaImpact) {
        this.lipaImpact = lipaImpact;
    }

    public void setMvpaImpact(String mvpaImpact) {
        this.mvpaImpact = mvpaImpact;
    }

    public void setSbImpact(String sbImpact) {
        this.sbImpact = sbImpact;
    }
}
